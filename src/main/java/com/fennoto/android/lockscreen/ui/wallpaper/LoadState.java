/*
 * Status values the view model publishes while a chosen wallpaper is downloaded and saved.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

public enum LoadState {
  SUCCESS_LOADING,
  ERROR_LOADING,
  START_LOADING
}
