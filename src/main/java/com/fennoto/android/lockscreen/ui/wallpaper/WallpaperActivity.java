/*
 * Hosts WallpaperFragment and runs the tap, confirm and apply flow. A tapped item reaches
 * onWallpaperSelected, which first ensures write-storage permission. It then shows a remove dialog
 * for an item already selected, or an apply dialog for any other. Confirming apply calls
 * WallpaperVm.selectWallpaper, whose result returns as a LoadState event observed in onCreate;
 * confirming remove deletes the saved preference keys. selectedItem keeps the last tapped item
 * across the permission request.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.App;
import com.fennoto.android.lockscreen.b.WallpaperItem;
import com.fennoto.android.lockscreen.utils.permissions.StoragePermissionDialog;

public class WallpaperActivity extends android.support.v7.app.AppCompatActivity implements WallpaperSelectionListener {

  private WallpaperVm viewModel;
  /**
   * Last tapped item, read again after a permission grant and republished when the selection is
   * removed.
   */
  private WallpaperItem selectedItem;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken from ViewModelProviders, so the same WallpaperVm and any running download survive
    // configuration changes.
    viewModel = ViewModelProviders.of(this).get(WallpaperVm.class);
    setContentView(R.layout.activity_wallpaper);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.main_activity_title));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

    // replace swaps out any fragment already in the container instead of stacking a second one.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, WallpaperFragment.newInstance(WallpaperFragment.class.getSimpleName())).commit();

    // Events come from WallpaperImageTarget after the bitmap is saved; START_LOADING falls through
    // with no toast.
    viewModel.getStatusLiveData().observe(this, loadState -> {
      if (loadState == LoadState.SUCCESS_LOADING) {
        // The view model's selectedItem is the wallpaper whose apply was confirmed.
        viewModel.getSelectedLiveData().setValue(viewModel.selectedItem);
        Toast.makeText(WallpaperActivity.this, R.string.wallpaper_applied, Toast.LENGTH_SHORT)
            .show();
      } else if (loadState == LoadState.ERROR_LOADING) {
        Toast.makeText(WallpaperActivity.this, R.string.error_loading_wallpaper, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the toolbar's up arrow enabled above, and it behaves like Back.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return false;
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    switch (requestCode) {
      // 112 matches the request code used in onWallpaperSelected; any other code is ignored.
      case 112:
        // An empty result array or a denial shows the explanation dialog. A grant reruns the
        // selection with the stored item so the right dialog opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          onWallpaperSelected(selectedItem);
        } else {
          StoragePermissionDialog.show(this);
        }
        break;
    }
  }

  /**
   * The item travels inside ApplyClickListener rather than through selectedItem.
   */
  private void showApplyDialog(WallpaperItem wallpaper) {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
    builder.setTitle(App.getContext().getString(R.string.wallpaper_dialog_title))
        .setMessage(App.getContext().getString(R.string.wallpaper_dialog_message))
        .setPositiveButton(android.R.string.ok, new ApplyClickListener(this, wallpaper))
        .setNegativeButton(android.R.string.no, DismissClickListener.INSTANCE);
    builder.show();
  }

  /**
   * Static, so the shared DismissClickListener.INSTANCE can call it without holding an activity.
   */
  static final void dismissApplyDialog(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
  }

  /**
   * The dialog closes at once; the download outcome arrives later as a LoadState event.
   */
  final void applyWallpaper(WallpaperItem wallpaper, DialogInterface dialogInterface) {
    viewModel.selectWallpaper(wallpaper);
    dialogInterface.dismiss();
  }

  /**
   * Deletes the three keys WallpaperImageTarget writes, then republishes selectedItem so observers
   * can refresh. apply() writes the edits in the background.
   */
  final void removeSelectedWallpaper(DialogInterface dialogInterface) {
    Intrinsics.checkParameterIsNotNull(this, "$receiver");
    SharedPreferences preferences = getSharedPreferences("common_prefs", 0);
    Intrinsics.checkExpressionValueIsNotNull(preferences, "getSharedPreferences(COM\u2026FS, Context.MODE_PRIVATE)");
    SharedPreferences.Editor editor = preferences.edit();
    Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
    editor.remove("selected_image");
    editor.remove("selected_image_id");
    editor.remove("image_path");
    editor.apply();
    viewModel.getSelectedLiveData().setValue(selectedItem);
    dialogInterface.dismiss();
  }

  static final void dismissRemoveDialog(DialogInterface dialogInterface) {
    dialogInterface.dismiss();
  }

  @Override public final void onWallpaperSelected(WallpaperItem wallpaper) {
    // Stored first so the permission result and the remove dialog can reach this item.
    selectedItem = wallpaper;
    // Asks for permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // After an earlier denial, StoragePermissionDialog explains instead of asking. Otherwise
        // the system prompt appears and its answer arrives in onRequestPermissionsResult with code
        // 112.
        if (shouldShowRequestPermissionRationale(
            Manifest.permission.WRITE_EXTERNAL_STORAGE)) StoragePermissionDialog.show(this);
        else {
          requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 112);
        }
      }
    } else {
      // wallpaper.isSelected() true leads to the remove dialog; false leads to the apply dialog.
      if (wallpaper.isSelected()) {
        // Yes clears the stored wallpaper through RemoveClickListener; No only dismisses.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(App.getContext().getString(R.string.wallpaper_dialog_remove_selected_title))
            .setMessage(App.getContext().getString(R.string.wallpaper_dialog_remove_selected_message))
            .setPositiveButton(android.R.string.yes, new RemoveClickListener(this))
            .setNegativeButton(android.R.string.no, CancelClickListener.INSTANCE);
        builder.show();
      } else {
        showApplyDialog(wallpaper);
      }
    }
  }
}
