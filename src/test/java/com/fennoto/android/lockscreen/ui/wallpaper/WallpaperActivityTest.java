/*
 * Runs WallpaperActivity against the local WallpaperHost, which the app reaches through the JVM's
 * http proxy properties. The tests cover loading the list with and without the host, applying a
 * wallpaper after a confirm dialog, an apply that finishes after a rotation, a refused storage
 * permission, and removing the applied wallpaper. Background work is awaited by waitFor, which
 * idles the main looper between checks. The applied state lives in common_prefs under
 * selected_image_id, image_path and selected_image, which the tests seed and read back. Any test
 * that calls serveHost relies on stopHost to clear the proxy and stop the server.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;
import com.fennoto.android.lockscreen.b.WallpaperItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wallpaperhost.WallpaperHost;

public class WallpaperActivityTest extends AppTest {

    /**
     * Null unless the test called serveHost; stopHost checks for that.
     */
    private HttpServer host;

    /** Starts the stand-in host and points the JVM's http proxy at it. */
    private void serveHost() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for the proxy
        // setting.
        host = WallpaperHost.start(0);
        // Clients that honour the JVM proxy properties then send their http requests to the local
        // host, which answers by request path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
    }

    @After
    public void stopHost() {
        // The proxy properties are JVM-wide, so they are cleared even when no host was started,
        // and later tests begin without them.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (host != null) {
            host.stop(0);
        }
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds. Each pass idles the main looper so results posted from
        // background work get delivered, then checks the condition, then sleeps 50 ms.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    private static RecyclerView list(WallpaperActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Starts the screen and waits until its list holds this many wallpapers and shows them. */
    private WallpaperActivity startWithItems(int count) throws InterruptedException {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        waitForItems(activity, count);
        return activity;
    }

    private static void waitForItems(WallpaperActivity activity, int count) throws InterruptedException {
        RecyclerView list = list(activity);
        // Both checks are needed: the adapter can hold the items before the list has bound a cell,
        // and cell() and marked() read bound view holders.
        waitFor(count + " wallpapers", () -> list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    private static WallpaperItem item(WallpaperActivity activity, int position) {
        return ((WallpaperAdapter) list(activity).getAdapter()).getItem(position);
    }

    private static View cell(WallpaperActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A position counts as marked only when the model flag and the visible check view agree, so a
     * flag that changed without a rebind fails.
     */
    private static boolean marked(WallpaperActivity activity, int position) {
        return item(activity, position).isSelected()
                && cell(activity, position).findViewById(R.id.selected).getVisibility() == View.VISIBLE;
    }

    /** The support library's AlertDialog, which ShadowAlertDialog does not track. */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The dialog's button hands the click to its listener through the main looper. */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs only the click, so the apply that it starts is still loading. */
    private static void confirmOnly(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // runOneTask takes only the head of the main queue; anything queued behind it waits for
        // the next idle, which waitFor performs.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private SharedPreferences commonPrefs() {
        return app.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
    }

    /** Records wallpaper 2 as applied, the way an earlier apply leaves common_prefs. */
    private void saveAppliedWallpaper2() {
        // These are the same three keys that the remove test expects to be gone once the applied
        // wallpaper is removed.
        commonPrefs().edit().putString("selected_image_id", "2")
                .putString("image_path", new File(app.getFilesDir(), "wallpaper_2.jpg").getPath())
                .putBoolean("selected_image", true).commit();
    }

    @Test
    public void listComesFromTheHost() throws Exception {
        serveHost();
        // Four items shows the list came from the host; the bundled fallback holds three.
        startWithItems(4);
    }

    @Test
    public void listFallsBackToTheBundledOneWhenTheHostDoesNotAnswer() throws Exception {
        // Without serveHost no proxy is set and the host does not answer, so the three bundled
        // items are shown.
        startWithItems(3);
    }

    @Test
    public void confirmedTapAppliesTheWallpaper() throws Exception {
        serveHost();
        saveAppliedWallpaper2();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperActivity activity = startWithItems(4);
        // The applied wallpaper 2 sorts to position 0, which moves id 1 to position 1.
        assertEquals("1", item(activity, 1).getId());

        cell(activity, 1).performClick();
        assertEquals(app.getString(R.string.wallpaper_dialog_message), message(dialog()));
        confirmOnly(dialog());
        // Another tap while the apply loads opens its own dialog and leaves the applied one as is.
        cell(activity, 3).performClick();

        // The wait covers downloading the hosted image and saving it; the decoded size below shows
        // that the saved file holds the hosted image.
        waitFor("the applied toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = commonPrefs();
        assertEquals("1", prefs.getString("selected_image_id", null));
        assertTrue(prefs.getBoolean("selected_image", false));
        String saved = prefs.getString("image_path", null);
        // The file is named wallpaper_<id>.jpg in the app's files folder, the same pattern
        // saveAppliedWallpaper2 writes.
        assertEquals(new File(app.getFilesDir(), "wallpaper_1.jpg").getPath(), saved);
        Bitmap image = BitmapFactory.decodeFile(saved);
        assertEquals(90, image.getWidth()); // the hosted 1.png is 90 x 160
        assertEquals(160, image.getHeight());
        // The old mark at position 0, wallpaper 2, must clear in both the model and the view, so
        // that only one cell stays marked.
        waitFor("the mark to move to the applied cell", () -> marked(activity, 1) && !item(activity, 0).isSelected()
                && cell(activity, 0).findViewById(R.id.selected).getVisibility() != View.VISIBLE);
    }

    @Test
    public void anApplyThatEndsAfterARotationMarksTheAppliedWallpaper() throws Exception {
        serveHost();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so that the same activity can be recreated while its apply is
        // still running.
        ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
        waitForItems(controller.get(), 4);
        cell(controller.get(), 1).performClick();
        confirmOnly(dialog());

        // recreate destroys the activity and builds a new one. The apply's result must then reach
        // the new instance, whose list is the one checked below.
        controller.recreate();

        WallpaperActivity activity = controller.get();
        waitFor("the applied toast", () -> ShadowToast.getTextOfLatestToast() != null);
        waitFor("the mark on the applied cell", () -> marked(activity, 1));
    }

    @Test
    public void refusedPermissionExplainsAndOpensTheAppSettings() throws Exception {
        serveHost();
        // With the permission denied and the rationale flag set, tapping a cell shows the app's
        // own explanation dialog.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        WallpaperActivity activity = startWithItems(4);

        cell(activity, 0).performClick();
        AlertDialog dialog = dialog();
        assertEquals(app.getString(R.string.storage_perm_message), message(dialog));
        confirm(dialog);

        // Confirming the explanation opens the app-details settings screen with a package: URI for
        // this app.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void appliedWallpaperIsMarkedFirstAndATapRemovesIt() throws Exception {
        serveHost();
        saveAppliedWallpaper2();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperActivity activity = startWithItems(4);
        assertEquals("2", item(activity, 0).getId());
        assertTrue(marked(activity, 0));

        // Tapping the cell that is already applied asks to remove it rather than apply it again.
        // Confirming clears all three keys from common_prefs.
        cell(activity, 0).performClick();
        assertEquals(app.getString(R.string.wallpaper_dialog_remove_selected_message), message(dialog()));
        confirm(dialog());

        assertFalse(commonPrefs().contains("selected_image_id"));
        assertFalse(commonPrefs().contains("image_path"));
        assertFalse(commonPrefs().contains("selected_image"));
        waitFor("the mark to go", () -> !item(activity, 0).isSelected()
                && cell(activity, 0).findViewById(R.id.selected).getVisibility() != View.VISIBLE);
    }
}
