/*
 * Holds no state; the byte constructor only forwards to the private no-argument one.
 */
package com.fennoto.android.lockscreen.ui.main;

public final class Companion {
   private Companion() {
   }

   public Companion(byte marker) {
      this();
   }
}
