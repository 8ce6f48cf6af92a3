/*
 * Saved view state that adds the PIN text to the parent state. writeToParcel writes the parent
 * state and then the text, and the Parcel constructor reads them back in the same order, which
 * must be kept. CREATOR lets the framework rebuild it from a Parcel.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

final class PinCodeSavedState extends View.BaseSavedState {

    String text;

    public static final Parcelable.Creator CREATOR = new PinCodeSavedStateCreator();

    PinCodeSavedState(Parcel source) {
        super(source);
        text = source.readString();
    }

    public PinCodeSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
    }

}
