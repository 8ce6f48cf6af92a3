/*
 * Shows the main settings list and wires its rows to the MainVm it shares with the host activity.
 * onCreate takes the view model from the activity's provider. onCreateView inflates the layout,
 * sets the toggle from the stored flag and attaches one listener per row. onResume subscribes
 * again to the PIN label and the toggle state. Taps go through the listener classes and
 * getMainVm$p to the view model, and its live data comes back through the observers into this
 * fragment's view, so mainVm must be set in onCreate before onCreateView or onResume reads it.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends Fragment {
   private MainVm mainVm;

   /**
    * MainActivity reads this field while it builds the fragment.
    */
   public static final Companion Companion = new Companion((byte)0);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         arguments.getString("param1");
      }

      // Only when attached. Without an activity, mainVm stays unset and any later read through the
      // null checks throws.
      if(this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }

         // Same activity scope as MainActivity, so both share one MainVm instance.
         ViewModel model = ViewModelProviders.of(activity).get(MainVm.class);
         Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(ac…).get(MainVm::class.java)");
         this.mainVm = (MainVm)model;
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_main, container, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      ToggleButton toggle = (ToggleButton)view.findViewById(R.id.toggle);
      Intrinsics.checkExpressionValueIsNotNull(toggle, "view.toggle");
      MainVm viewModel = this.mainVm;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainVm");
      }

      // Set before the listener below is attached, so this first state does not call
      // toggleLockScreen.
      toggle.setChecked(viewModel.isLockScreenActive());
      ((ToggleButton)view.findViewById(R.id.toggle)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new LockScreenToggleListener(this)));
      ((LinearLayout)view.findViewById(R.id.pincode)).setOnClickListener((View.OnClickListener)(new PinCodeClickListener(this)));
      ((LinearLayout)view.findViewById(R.id.wallpaper)).setOnClickListener((View.OnClickListener)(new WallpaperClickListener(this)));
      ((LinearLayout)view.findViewById(R.id.preview)).setOnClickListener((View.OnClickListener)(new PreviewClickListener(this)));
      ((LinearLayout)view.findViewById(R.id.settings)).setOnClickListener((View.OnClickListener)(new SettingsClickListener(this)));
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Skipped when detached, which leaves the subscriptions from earlier resumes in place.
      if(this.getActivity() != null) {
         MainVm viewModel = this.mainVm;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainVm");
         }

         // getPinCodeLabel sets the label from the current account state before it returns, so
         // each resume picks up a change made elsewhere.
         MutableLiveData<Integer> pinCodeLabel = viewModel.getPinCodeLabel();
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }

         LifecycleOwner owner = (LifecycleOwner)activity;
         // The activity is the owner, so these observers can outlive this fragment's view. The
         // observers look the view up on each change for that reason.
         // The observers of an earlier resume go first, so they do not pile up.
         pinCodeLabel.removeObservers(owner);
         pinCodeLabel.observe(owner, (Observer)(new PinCodeTextObserver(this)));
         viewModel = this.mainVm;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainVm");
         }

         // Like the label, getLockScreenEnabled works out its value again (PIN present and stored
         // flag set) before it returns, so the new observer gets the current state.
         SingleLiveEvent<Boolean> lockScreenEnabled = viewModel.getLockScreenEnabled();
         FragmentActivity currentActivity = this.getActivity();
         if(currentActivity == null) {
            Intrinsics.throwNpe();
         }

         LifecycleOwner currentOwner = (LifecycleOwner)currentActivity;
         // Removing by owner drops every observer that this activity registered on the event, not
         // only the ones from this fragment.
         lockScreenEnabled.removeObservers(currentOwner);
         lockScreenEnabled.observe(currentOwner, (Observer)(new ToggleStateObserver(this)));
      }

   }

   // Accessor used by the listeners of this fragment.
   public static final MainVm getMainVm$p(MainFragment fragment) {
      // Throws rather than returning null when onCreate ran without an activity.
      MainVm viewModel = fragment.mainVm;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainVm");
      }

      return viewModel;
   }
}
