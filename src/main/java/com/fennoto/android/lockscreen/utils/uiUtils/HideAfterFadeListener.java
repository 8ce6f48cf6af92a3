/*
 * Animator listener that sets its view to GONE when the animation ends, so the faded view stops
 * taking up layout space; ImageItem.fadeOut attaches it.
 */
package com.fennoto.android.lockscreen.utils.uiUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listener to hide the View after fade animation.
 */
final class HideAfterFadeListener extends AnimatorListenerAdapter {

    private View view;


    HideAfterFadeListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
    }

}
