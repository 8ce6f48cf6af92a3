package com.fennoto.android.lockscreen.ui.lock;

import collections.internal.k;

import com.dbzlockkscre.R;

/**
 * Digit button ids in keypad order, 1 to 9 then 0. The index is not the digit: index 9 holds
 * R.id.zero.
 */
final class PinButtonIdsProvider extends k implements b.b.a.a_2 {
    public static final PinButtonIdsProvider INSTANCE = new PinButtonIdsProvider();

    PinButtonIdsProvider() {
        super(0);
    }

    public final Object a() {
        return b.a.e.a(new Integer[]{Integer.valueOf(R.id.one), Integer.valueOf(R.id.two), Integer.valueOf(R.id.three), Integer.valueOf(R.id.four), Integer.valueOf(R.id.five), Integer.valueOf(R.id.six), Integer.valueOf(R.id.seven), Integer.valueOf(R.id.eight), Integer.valueOf(R.id.nine), Integer.valueOf(R.id.zero)});
    }
}
