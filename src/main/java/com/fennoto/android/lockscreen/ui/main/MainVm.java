/*
 * Holds the main screen's state and actions as live data scoped to the host activity. Getters such
 * as getPinCodeLabel and getLockScreenEnabled work out their value again through AppUtils before
 * they return the holder. Actions such as toggleLockScreen and the open methods push results
 * through event holders and do not touch views. The activity observes intentEvent and
 * messageEvent, and the fragment observes pinCodeLabel and lockScreenEnabled. Every update uses
 * setValue, so these methods must run on the main thread.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.services.StartReceiverService;
import com.fennoto.android.lockscreen.ui.pinCode.PinActivity;
import com.fennoto.android.lockscreen.ui.pinCode.PinStatus;
import com.fennoto.android.lockscreen.ui.preview.PreviewActivity;
import com.fennoto.android.lockscreen.ui.wallpaper.WallpaperActivity;
import com.fennoto.android.lockscreen.utils.AppUtils;
import com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MainVm extends AndroidViewModel {
   private final SingleLiveEvent<Integer> messageEvent = new SingleLiveEvent<>();
   private final MutableLiveData<Integer> pinCodeLabel = new MutableLiveData<>();
   private final SingleLiveEvent<Boolean> lockScreenEnabled = new SingleLiveEvent<>();
   private final SingleLiveEvent<Intent> intentEvent = new SingleLiveEvent<>();
   /**
    * Used as the Context for AppUtils, for service calls and for intents; the application context
    * outlives the activity.
    */
   private final Application application;

   /**
    * A created account counts as having a PIN. The lock-screen checks and the PinActivity mode
    * both depend on this.
    */
   private final boolean hasPinCode() {
      return AppUtils.isAccountCreated((Context)this.application);
   }

   public final SingleLiveEvent<Intent> getIntentEvent() {
      return this.intentEvent;
   }

   public final void toggleLockScreen(boolean enabled) {
      boolean canDrawOverlays;
      // Below API 23 the overlay permission is granted at install time, so only newer releases are
      // checked.
      if(Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays((Context)this.application)) {
         canDrawOverlays = false;
      } else {
         canDrawOverlays = true;
      }

      if(canDrawOverlays) {
         if(this.hasPinCode()) {
            if(enabled) {
               // The event mirrors the requested state, so ToggleStateObserver keeps the toggle
               // where the user put it.
               this.lockScreenEnabled.setValue(true);
               this.application.startService(new Intent((Context)this.application, StartReceiverService.class));
            } else if(!enabled) {
               this.lockScreenEnabled.setValue(false);
               AppUtils.stopReceiverService((Context)this.application);
            }

            timber.log.Timber.d("MainVm.onLockScreenButton: " + enabled);
            // The stored flag is written only on this path, so a refused request leaves the
            // earlier setting as it was.
            AppUtils.setLockScreenActive((Context)this.application, enabled);
         } else {
            // Forcing false unchecks the toggle through ToggleStateObserver. The message makes
            // MainActivity show a snackbar that offers to create a PIN.
            this.lockScreenEnabled.setValue(false);
            this.messageEvent.setValue(R.string.no_pin_code);
         }

      } else {
         // Example: on API 23 or higher without the permission, canDrawOverlays is false, so the
         // toggle is reset and the overlay_permission message is sent.
         this.lockScreenEnabled.setValue(false);
         if(Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays((Context)this.application)) {
            this.messageEvent.setValue(R.string.overlay_permission);
         }

      }
   }

   public final SingleLiveEvent<Integer> getMessageEvent() {
      return this.messageEvent;
   }

   public final MutableLiveData<Integer> getPinCodeLabel() {
      MutableLiveData<Integer> label = this.pinCodeLabel;
      int labelRes;
      if(AppUtils.isAccountCreated((Context)this.application)) {
         labelRes = R.string.pin_code_change;
      } else {
         labelRes = R.string.pin_code_create;
      }

      label.setValue(labelRes);
      return this.pinCodeLabel;
   }

   public final SingleLiveEvent<Boolean> getLockScreenEnabled() {
      // Example: a PIN present and a stored flag of true give true; no PIN gives false whatever
      // the flag holds.
      this.lockScreenEnabled.setValue(this.hasPinCode() && AppUtils.isLockScreenActive((Context)this.application));
      return this.lockScreenEnabled;
   }

   public final boolean isLockScreenActive() {
      return AppUtils.isLockScreenActive((Context)this.application);
   }

   public final void openPinCode() {
      Intent intent = new Intent((Context)this.application, PinActivity.class);
      // The pin_code_status extra carries CHANGING when a PIN exists and CREATING otherwise.
      intent.putExtra("pin_code_status", (Serializable)(this.hasPinCode() ? PinStatus.CHANGING : PinStatus.CREATING));
      this.intentEvent.setValue(intent);
   }

   public final void openWallpaper() {
      Intent intent = new Intent((Context)this.application, WallpaperActivity.class);
      this.intentEvent.setValue(intent);
   }

   public final void openPreview() {
      Intent intent = new Intent((Context)this.application, PreviewActivity.class);
      this.intentEvent.setValue(intent);
   }

   public MainVm(Application application) {
      super(application);
      Intrinsics.checkParameterIsNotNull(application, "application");
      this.application = application;
   }
}
