/*
 * Wraps two private SharedPreferences files: pin_code_prefs holds the pin hash, its salt and the
 * created flag, and common_prefs holds the lock-on flag and the wallpaper path. Readers return
 * null or false for an absent key, so a fresh install reads as no pin and lock off. Alongside
 * those it schedules and cancels the ScreenService job under one fixed id, stops
 * StartReceiverService, opens the security settings, loads images through Glide and maps keypad
 * button ids to digits by their place in DIGIT_IDS.
 */
package com.fennoto.android.lockscreen.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.services.ScreenService;
import com.fennoto.android.lockscreen.services.StartReceiverService;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The app's shared helpers: stored flags, the lock's services, image loading and keypad digits.
 */
public final class AppUtils {
    /**
     * One fixed id, so scheduling again replaces the pending job rather than adding a second, and
     * cancel finds it by the same number.
     */
    private static final int SCREEN_JOB_ID = 1;
    /**
     * A button's digit is its index here, so R.id.seven must stay at index 7; the tests keep their
     * own arrays in this same order.
     */
    private static final int[] DIGIT_IDS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private AppUtils() {
    }

    private static SharedPreferences pinPrefs(Context context) {
        return context.getSharedPreferences("pin_code_prefs", Context.MODE_PRIVATE);
    }

    private static SharedPreferences commonPrefs(Context context) {
        return context.getSharedPreferences("common_prefs", Context.MODE_PRIVATE);
    }

    /** Registers the receiver for the screen-on broadcast. */
    public static void registerScreenReceiver(Context context, BroadcastReceiver receiver) {
        // ACTION_SCREEN_ON reaches only receivers registered at run time, which is why it is done
        // here; the caller must later unregister the same receiver on the same context.
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    /** The saved pin's hash, or null before one is created. */
    public static String getSavedPin(Context context) {
        return pinPrefs(context).getString("encrypted_pin", null);
    }

    /** The pin as it is saved: PBKDF2 over this install's random salt, in Base64. */
    public static String hashPin(Context context, String pin) {
        // The salt is created on the first hash and saved, so every later call in this install
        // reuses it; a saved hash is only valid with that salt, and clearing pin_code_prefs loses
        // both together.
        String salt = pinPrefs(context).getString("pin_salt", null);
        if (salt == null) {
            // 16 random bytes encode with NO_WRAP to 24 Base64 characters, including "==" padding
            // and no newline.
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // apply writes to disk later but updates the in-memory preferences at once, so a
            // second call right after already reads this salt.
            pinPrefs(context).edit().putString("pin_salt", salt).apply();
        }
        // A 256-bit key length makes the hash 32 bytes, which encodes to 44 Base64 characters; the
        // same pin and salt always give the same string, which is what lets checkPin compare.
        PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Raised if the platform has no PBKDF2WithHmacSHA1 or rejects the spec, so callers
            // never get a null hash.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a pin has been created. */
    public static boolean isAccountCreated(Context context) {
        return pinPrefs(context).getBoolean("is_account_created", false);
    }

    /** Saves whether the lock is on. */
    public static void setLockScreenActive(Context context, boolean active) {
        // Saved with apply, yet a read right after in the same process already sees the new value.
        commonPrefs(context).edit().putBoolean("is_lock_screen_active", active).apply();
    }

    /** Whether the lock is on. */
    public static boolean isLockScreenActive(Context context) {
        return commonPrefs(context).getBoolean("is_lock_screen_active", false);
    }

    /** The applied wallpaper's saved file, or null when none is applied. */
    public static String getImagePath(Context context) {
        return commonPrefs(context).getString("image_path", null);
    }

    /** Schedules ScreenService, the job that keeps the screen receiver registered. */
    public static void scheduleScreenJob(Context context) {
        // JobInfo.Builder.build refuses a job with no constraints, and a zero minimum latency
        // counts as one without delaying the job.
        JobInfo job = new JobInfo.Builder(SCREEN_JOB_ID, new ComponentName(context, ScreenService.class))
                .setMinimumLatency(0)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }

    /** Stops StartReceiverService. */
    public static void stopReceiverService(Context context) {
        context.stopService(new Intent(context, StartReceiverService.class));
    }

    /** Cancels the ScreenService job. */
    public static void cancelScreenJob(Context context) {
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(SCREEN_JOB_ID);
    }

    /** Opens the system's security settings, where the system's own lock is turned off. */
    public static void openSecuritySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    /** Loads a wallpaper, a saved file path or a URL, into the view. */
    public static void loadImage(Context context, String path, ImageView view) {
        // With an Activity as context, Glide ties the request to that activity's lifecycle, so the
        // load stops when the activity is destroyed.
        Glide.with(context).load(path).into(view);
    }

    /** The digit that the keypad button with this id stands for, or "" for any other view. */
    public static String getDigit(Context context, Integer id) {
        // Linear search over ten ids: for R.id.three it stops at index 3 and returns "3". The null
        // check comes first because comparing with a null Integer would unbox it and throw.
        for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
            if (id != null && DIGIT_IDS[digit] == id) {
                return String.valueOf(digit);
            }
        }
        return "";
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        // Thrown with no message, so the stack trace is the only sign of which reference was null.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
