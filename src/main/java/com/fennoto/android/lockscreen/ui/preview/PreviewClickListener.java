/*
 * Click handler that shows or hides the keypad grid and the PIN code view together, inside the
 * layout it was built with.
 */
package com.fennoto.android.lockscreen.ui.preview;

import android.support.v7.widget.GridLayout;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.utils.uiUtils.PinCodeView;

final class PreviewClickListener implements android.view.View.OnClickListener {
    /**
     * Root of the inflated layout; the lookups below search this view, not the view that was
     * clicked.
     */
    private android.view.View view;

    PreviewClickListener(android.view.View view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View view) {
        GridLayout gridLayout = (GridLayout) this.view.findViewById(R
                .id.gridLayout);
        Intrinsics.checkExpressionValueIsNotNull(gridLayout, "view.gridLayout");
        // Only the grid's visibility decides the direction. If the grid is VISIBLE, both views
        // become GONE; otherwise both become VISIBLE, even when the PIN view was in a different
        // state before.
        if (gridLayout.getVisibility() == View.VISIBLE) {
            GridLayout gridLayout2 = (GridLayout) this.view.findViewById(R
                    .id.gridLayout);
            Intrinsics.checkExpressionValueIsNotNull(gridLayout2, "view.gridLayout");
            // GONE also removes the views from layout, unlike INVISIBLE.
            gridLayout2.setVisibility(View.GONE);
            PinCodeView pinCodeView = (PinCodeView) this.view.findViewById(R
                    .id.pinCodeView);
            Intrinsics.checkExpressionValueIsNotNull(pinCodeView, "view.pinCodeView");
            pinCodeView.setVisibility(View.GONE);
            return;
        }
        GridLayout gridLayout3 = (GridLayout) this.view.findViewById(R
                .id.gridLayout);
        Intrinsics.checkExpressionValueIsNotNull(gridLayout3, "view.gridLayout");
        gridLayout3.setVisibility(View.VISIBLE);
        PinCodeView pinCodeView2 = (PinCodeView) this.view.findViewById(R
                .id.pinCodeView);
        Intrinsics.checkExpressionValueIsNotNull(pinCodeView2, "view.pinCodeView");
        pinCodeView2.setVisibility(View.VISIBLE);
    }
}
