package com.fennoto.android.lockscreen.ui.preview;

import android.os.Bundle;
import android.support.c.a.g;
import android.support.v4.app.l;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import collections.internal.j;
import collections.internal.n;
import collections.internal.o;

import com.dbzlockkscre.R;

public final class PreviewFragment extends l {

    private static b.c.d_2[] delegatedProperties = new b.c.d_2[]{(b.c.d_2) o.a(new n(o.a(PreviewFragment.class), "previewVm", "getPreviewVm()Lcom/fennoto/android/lockscreen/ui/preview/PreviewVm;"))};
    public static final PreviewFragmentCompanion companion = new PreviewFragmentCompanion((byte) 0);
    private final b.b_2 previewVm = b.c_2.a((b.b.a.a_2) new PreviewVmProvider(this));

    public static final void loadBackground(PreviewFragment previewFragment, String str) {
        ImageView imageView;
        android.support.v4.app.s activity = previewFragment.getActivity();
        if (activity != null) {
            android.view.View view = previewFragment.getView();
            if (view != null) {
                imageView = (ImageView) view.findViewById(R.id.backgroundImage);
            } else {
                imageView = null;
            }
            if (imageView == null) {
                j.a();
            }
            g.a((android.content.Context) activity, str, imageView);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.getString("param1");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.b(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.pin_code_view, viewGroup, false);
        android.support.v4.app.s activity = getActivity();
        if (activity != null) {
            com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<String> backgroundUrl = ((PreviewVm) previewVm.a()).getBackgroundUrl();
            android.support.v4.app.s ownerActivity = getActivity();
            if (ownerActivity == null) {
                j.a();
            }
            backgroundUrl.observe((android.arch.lifecycle.LifecycleOwner) ownerActivity, (android.arch.lifecycle.Observer) new PreviewObserver(this));
        }
        j.a(view, "view");
        ((ImageView) view.findViewById(R.id.backgroundImage)).setOnClickListener((View.OnClickListener) new PreviewClickListener(view));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
