/*
 * Shows PreviewFragment in the container on first creation and passes the fragment's simple class
 * name as its "param1" string argument.
 */
package com.fennoto.android.lockscreen.ui.preview;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.dbzlockkscre.R;

public final class PreviewActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        // A recreated activity gets its preview fragment back from the saved state.
        if (savedInstanceState != null) return;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        PreviewFragment.companion.getClass();
        // The name is read from the class at run time, so it follows any rename of
        // PreviewFragment.
        String simpleName = PreviewFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "PreviewFragment::class.java.simpleName");
        Intrinsics.checkParameterIsNotNull(simpleName, "param1");
        PreviewFragment fragment = new PreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", simpleName);
        fragment.setArguments(arguments);
        // add is enough here, rather than replace, because this point is reached only when the
        // container holds no restored fragment.
        FragmentTransaction transaction = beginTransaction.add(R.id.container, (Fragment) fragment);
        transaction.commit();
    }
}
