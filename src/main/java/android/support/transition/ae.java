package android.support.transition;

/**
 * One wallpaper of the list, as Gson reads it: its id and image URL, and whether it is applied.
 */
public class ae {
    private String id;
    private String url;
    private transient boolean selected;

    public String a() {
        return id;
    }

    public String b() {
        return url;
    }

    public boolean c() {
        return selected;
    }

    public void a(boolean selected) {
        this.selected = selected;
    }
}
