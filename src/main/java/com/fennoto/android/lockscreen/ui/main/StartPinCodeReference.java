/*
 * Calls startPinCode on the activity given to the constructor each time invoke runs, and returns
 * Unit. The other overrides only describe the target for Kotlin reflection.
 */
package com.fennoto.android.lockscreen.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to MainActivity.startPinCode, used as a snackbar action.
final class StartPinCodeReference extends FunctionReference implements Function0 {
   @Override
   public final Object invoke() {
      // receiver is the activity from the constructor, kept by FunctionReference.
      MainActivity.startPinCode((MainActivity)this.receiver);
      return Unit.INSTANCE;
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MainActivity.class);
   }

   @Override
   public final String getName() {
      return "startPinCode";
   }

   @Override
   public final String getSignature() {
      return "startPinCode()V";
   }

   StartPinCodeReference(MainActivity activity) {
      // Arity 0 matches Function0; the activity becomes the bound receiver.
      super(0, activity);
   }
}
