/*
 * Hosts the main screen. On creation it gets the activity-scoped MainVm, installs the toolbar,
 * places a MainFragment in the container and subscribes to two view-model events. Intent events
 * are started as activities through IntentObserver. Message events go through MessageObserver to
 * handleMessage, which shows a snackbar whose action is a function reference back into this class.
 * Those actions either open the system overlay-permission screen or ask the view model to open the
 * PIN screen, which comes back as another intent event.
 */
package com.fennoto.android.lockscreen.ui.main;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
   /**
    * Maps view ids to views already found; created on the first lookup.
    */
   private HashMap _$_findViewCache;
   /**
    * Set in onCreate before any other use; each read below throws through the Kotlin check if it
    * is still unset.
    */
   private MainVm mainVm;

   static {
      new MainActivityMarker((byte)0);
   }

   // Looks a view up once and keeps it in the cache for later calls.
   private View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // A missing id is stored as null, and a null entry counts as a miss, so that id is looked up
      // again on the next call.
      View view = (View)this._$_findViewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
      timber.log.Timber.d("MainActivity.onActivityResult result code: " + resultCode + ", request code " + requestCode);
   }

   @Override
   public final void onBackPressed() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
      // Exactly one entry finishes the activity at once. Zero entries, or two or more, fall to the
      // default handling.
      if(fragmentManager.getBackStackEntryCount() == 1) {
         this.finish();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   protected final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Scoped to this activity, so MainFragment, which asks the same activity's provider, gets
      // this same instance, and the events it fires reach the observers registered here.
      ViewModel model = ViewModelProviders.of((FragmentActivity)this).get(MainVm.class);
      Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…).get(MainVm::class.java)");
      this.mainVm = (MainVm)model;
      this.setContentView(R.layout.activity_main);
      this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      // The toolbar was just installed as the action bar, so a null here makes the Kotlin not-null
      // check throw.
      if(actionBar == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(actionBar, "supportActionBar!!");
      actionBar.setTitle((CharSequence)this.getString(R.string.app_name));
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      Companion companion = MainFragment.Companion;
      // The fragment's simple class name becomes its "param1" argument, the key that
      // MainFragment.onCreate reads.
      String simpleName = MainFragment.class.getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull(simpleName, "MainFragment::class.java.simpleName");
      Intrinsics.checkParameterIsNotNull(simpleName, "param1");
      MainFragment fragment = new MainFragment();
      Bundle arguments = new Bundle();
      arguments.putString("param1", simpleName);
      fragment.setArguments(arguments);
      // replace removes any fragment the container already holds, so a re-created activity ends
      // with one MainFragment there, not two.
      transaction.replace(R.id.container, (Fragment)fragment).commit();
      MainVm viewModel = this.mainVm;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainVm");
      }

      // Both subscriptions use this activity as the lifecycle owner, so LiveData removes them when
      // the activity is destroyed.
      SingleLiveEvent<Intent> intentEvent = viewModel.getIntentEvent();
      LifecycleOwner owner = (LifecycleOwner)this;
      intentEvent.observe(owner, (Observer)(new IntentObserver(this)));
      viewModel = this.mainVm;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainVm");
      }

      viewModel.getMessageEvent().observe(owner, (Observer)(new MessageObserver(this)));
   }

   private final void showSnackbar(int message, int actionText, Function0<Unit> action) {
      // message and actionText are string resource ids that Snackbar resolves; tapping the action
      // runs the given function through SnackbarActionListener.
      Snackbar snackbar = Snackbar.make((CoordinatorLayout)this._$_findCachedViewById(R.id.coordinator), message, Snackbar.LENGTH_LONG);
      snackbar.setAction(actionText, (View.OnClickListener)(new SnackbarActionListener(actionText, action)));
      snackbar.show();
   }

   /**
    * Target of StartPinCodeReference. The view model answers by posting a PinActivity intent,
    * which IntentObserver starts.
    */
   public static final void startPinCode(MainActivity activity) {
      MainVm viewModel = activity.mainVm;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainVm");
      }

      viewModel.openPinCode();
   }

   // Shows a snackbar with the matching action for the given message.
   public static final void handleMessage(MainActivity activity, int message) {
      // Only these two ids have a snackbar, and any other message id is ignored. Example:
      // R.string.no_pin_code shows that text with the R.string.create action, which calls
      // startPinCode.
      switch (message) {
         case R.string.overlay_permission:
            activity.showSnackbar(message, R.string.grant, (Function0)(new StartOverlayPermissionReference(activity)));
            break;
         case R.string.no_pin_code:
            activity.showSnackbar(message, R.string.create, (Function0)(new StartPinCodeReference(activity)));
      }

   }

   public static final void startDrawOverlayPermission(MainActivity activity) {
      // The package: URI names this app, so the settings screen opens on this app's overlay
      // permission.
      Uri uri = Uri.parse("package:" + activity.getPackageName());
      Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
      Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
      // onActivityResult only logs request code 123; no branch depends on it.
      activity.startActivityForResult(intent, 123);
   }
}
