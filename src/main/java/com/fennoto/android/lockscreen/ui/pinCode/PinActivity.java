/*
 * Opens the PIN screen. It first makes sure the activity-scoped PinVm exists, then places a
 * PinCodeFragment in the container with the requested PinStatus as its "param1" argument. The
 * status comes from the intent's "pin_code_status" extra, and falls back to CREATING when that
 * extra is missing or is not a PinStatus.
 */
package com.fennoto.android.lockscreen.ui.pinCode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

import com.dbzlockkscre.R;

public final class PinActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting PinVm here ties it to this activity, so the fragment's ViewModelProviders
        // lookup on the same activity returns this same instance.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(android.arch.lifecycle.ViewModelProviders.of((android.support.v4.app.FragmentActivity) PinActivity.this).get(PinVm.class), "ViewModelProviders.of(this).get(PinVm::class.java)");
        setContentView(R.layout.activity_pin_code);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        PinCodeFragment.Companion.getClass();
        Intent intent = getIntent();
        Object serializableExtra = intent != null ? intent.getSerializableExtra("pin_code_status") : null;
        // A value of another type becomes null here instead of failing the cast.
        PinStatus pinStatus = (PinStatus) (serializableExtra instanceof PinStatus ? serializableExtra : null);
        if (pinStatus == null) {
            pinStatus = PinStatus.CREATING;
        }
        if (pinStatus == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(pinStatus, "status");
        PinCodeFragment fragment = new PinCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("param1", pinStatus);
        fragment.setArguments(arguments);
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with exactly one fresh fragment.
        FragmentTransaction transaction = beginTransaction.replace(R.id.container, (Fragment) fragment);
        transaction.commit();
    }
}
