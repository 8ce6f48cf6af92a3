/*
 * Carries no state; the byte constructor only forwards to the private no-argument one.
 */
package com.fennoto.android.lockscreen.ui.main;

public final class MainActivityMarker {
   private MainActivityMarker() {
   }

   public MainActivityMarker(byte marker) {
      this();
   }
}
