/*
 * Checks that PreviewActivity loads the wallpaper whose file path is stored in common_prefs into
 * its background image, and that each tap on that image hides or shows the keypad and the PIN dots
 * together.
 */
package com.fennoto.android.lockscreen.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.AppTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class PreviewActivityTest extends AppTest {

    @Test
    public void showsTheAppliedWallpaperAndATapTogglesTheKeypad() throws Exception {
        File wallpaper = new File(app.getFilesDir(), "wallpaper_1.jpg");
        // The source path is relative to the working directory, so the test expects to run from
        // the project root.
        Files.copy(Paths.get("stubs/wallpaper-host/files/guides_res/androidlockscreen/dbzlock/images/1.png"), wallpaper.toPath());
        app.getSharedPreferences("common_prefs", Context.MODE_PRIVATE).edit()
                .putString("image_path", wallpaper.getPath()).commit();

        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.backgroundImage);
        // The image arrives asynchronously, so each pass idles the main looper to deliver pending
        // work and then sleeps. It gives up after 200 × 50 ms, about 10 seconds, and the assert
        // below then reports the failure.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(image.getDrawable());

        View keypad = activity.findViewById(R.id.gridLayout);
        View dots = activity.findViewById(R.id.pinCodeView);
        // The first tap sets both views to GONE and the second sets both back to VISIBLE, so the
        // two views never get out of step.
        image.performClick();
        assertEquals(View.GONE, keypad.getVisibility());
        assertEquals(View.GONE, dots.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, keypad.getVisibility());
        assertEquals(View.VISIBLE, dots.getVisibility());
    }
}
