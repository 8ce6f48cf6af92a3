/*
 * An immutable record of an image: its Uri, width, height, an enabled flag and a priority, all set
 * once in the constructor. It also holds two static view animation helpers that run 400ms alpha
 * animations and hand off to HideAfterFadeListener or HideAfterCrossfadeListener to set views to
 * GONE at the end.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.net.Uri;
import android.view.View;

public class ImageItem {

    private final Uri uri;

    private final int width;

    private final int height;

    private final boolean enabled;

    private final int priority;

    /**
     * Fades the view to alpha 0 over 400ms, then HideAfterFadeListener sets it to GONE.
     */
    public static void fadeOut(View view) {
        view.animate()
                .setDuration(400)
                .alpha(0)
                .setListener(new HideAfterFadeListener(view))
                .start();
    }

    public static void crossfade(View shown, View hidden) {
        // The view to show starts fully transparent, so it always fades in from 0 whatever alpha
        // it had.
        shown.setAlpha(0f);
        shown.animate()
                .setDuration(400)
                .alpha(1)
                .setListener(null)
                .start();
        // Made visible first so the fade-out can be seen; it becomes GONE when the animation ends.
        hidden.setVisibility(View.VISIBLE);
        hidden.animate()
                .setDuration(400)
                .alpha(0)
                .setListener(new HideAfterCrossfadeListener(hidden));
    }

    public ImageItem(Uri uri, int width, int height, boolean enabled, int priority) {
        this.uri = com.fennoto.android.lockscreen.utils.AppUtils.checkNotNull(uri);
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.priority = priority;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

}
