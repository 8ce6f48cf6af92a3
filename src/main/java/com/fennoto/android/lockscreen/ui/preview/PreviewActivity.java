package com.fennoto.android.lockscreen.ui.preview;

import android.os.Bundle;
import android.support.v4.app.av;
import android.support.v4.app.l;

import collections.internal.j;

import com.dbzlockkscre.R;

public final class PreviewActivity extends android.support.v7.app.p {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        av beginTransaction = b().a();
        PreviewFragment.companion.getClass();
        String simpleName = PreviewFragment.class.getSimpleName();
        j.a(simpleName, "PreviewFragment::class.java.simpleName");
        j.b(simpleName, "param1");
        PreviewFragment fragment = new PreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", simpleName);
        fragment.setArguments(arguments);
        av transaction = beginTransaction.a(R.id.container, (l) fragment);
        transaction.a();
    }
}
