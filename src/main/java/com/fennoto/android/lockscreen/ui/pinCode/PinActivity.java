package com.fennoto.android.lockscreen.ui.pinCode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.av;
import android.support.v4.app.l;

import com.dbzlockkscre.R;

public final class PinActivity extends android.support.v7.app.p {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.b.b.j.a(android.arch.lifecycle.ViewModelProviders.of((android.support.v4.app.s) PinActivity.this).get(PinVm.class), "ViewModelProviders.of(this).get(PinVm::class.java)");
        setContentView(R.layout.activity_pin_code);
        av beginTransaction = b().a();
        PinCodeFragment.companion.getClass();
        Intent intent = getIntent();
        Object serializableExtra = intent != null ? intent.getSerializableExtra("pin_code_status") : null;
        PinStatus pinStatus = (PinStatus) (serializableExtra instanceof PinStatus ? serializableExtra : null);
        if (pinStatus == null) {
            pinStatus = PinStatus.CREATING;
        }
        if (pinStatus == null) {
            b.b.b.j.a();
        }
        b.b.b.j.b(pinStatus, "status");
        PinCodeFragment fragment = new PinCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("param1", pinStatus);
        fragment.setArguments(arguments);
        av transaction = beginTransaction.b(R.id.container, (l) fragment);
        transaction.a();
    }
}
