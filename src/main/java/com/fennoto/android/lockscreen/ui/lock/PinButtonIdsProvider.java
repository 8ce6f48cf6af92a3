/*
 * Stateless Kotlin Function0 that returns the view ids of the ten PIN digit buttons.
 */
package com.fennoto.android.lockscreen.ui.lock;

import kotlin.jvm.internal.Lambda;

import com.dbzlockkscre.R;

final class PinButtonIdsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final PinButtonIdsProvider INSTANCE = new PinButtonIdsProvider();

    PinButtonIdsProvider() {
        super(0);
    }

    public final Object invoke() {
        // The order runs one through nine and then zero, so index 9 holds zero's id and an index
        // does not equal its digit.
        return kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.one), Integer.valueOf(R.id.two), Integer.valueOf(R.id.three), Integer.valueOf(R.id.four), Integer.valueOf(R.id.five), Integer.valueOf(R.id.six), Integer.valueOf(R.id.seven), Integer.valueOf(R.id.eight), Integer.valueOf(R.id.nine), Integer.valueOf(R.id.zero)});
    }
}
