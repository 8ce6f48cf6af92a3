/*
 * Shows a preview of the PIN screen layout with its background image. onCreateView inflates
 * pin_code_view and subscribes to the background path held by the activity-scoped PreviewVm, so
 * each non-null path is loaded into backgroundImage through loadBackground. It also makes taps on
 * the image show or hide the PIN controls. The view model is created lazily on first use through
 * PreviewVmProvider.
 */
package com.fennoto.android.lockscreen.ui.preview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.utils.AppUtils;

public final class PreviewFragment extends Fragment {

    /**
     * Describes the previewVm property by name and getter signature for Kotlin reflection.
     */
    private static kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreviewFragment.class), "previewVm", "getPreviewVm()Lcom/fennoto/android/lockscreen/ui/preview/PreviewVm;"))};
    public static final PreviewFragmentCompanion companion = new PreviewFragmentCompanion((byte) 0);
    /**
     * Not resolved until getValue is called, which happens in onCreateView once the fragment is
     * attached.
     */
    private final kotlin.Lazy previewVm = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new PreviewVmProvider(this));

    /**
     * Does nothing when the fragment is detached; when it is attached but has no view, throwNpe
     * throws instead of loading the image.
     */
    public static final void loadBackground(PreviewFragment previewFragment, String str) {
        ImageView imageView;
        android.support.v4.app.FragmentActivity activity = previewFragment.getActivity();
        if (activity != null) {
            android.view.View view = previewFragment.getView();
            if (view != null) {
                imageView = (ImageView) view.findViewById(R.id.backgroundImage);
            } else {
                imageView = null;
            }
            if (imageView == null) {
                Intrinsics.throwNpe();
            }
            AppUtils.loadImage((android.content.Context) activity, str, imageView);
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
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.pin_code_view, viewGroup, false);
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // Reading the LiveData through getBackgroundUrl also fills it from
            // AppUtils.getImagePath if it is still empty. The new observer then receives that
            // current value once the activity is active.
            com.fennoto.android.lockscreen.utils.lifecycle.SingleLiveEvent<String> backgroundUrl = ((PreviewVm) previewVm.getValue()).getBackgroundUrl();
            android.support.v4.app.FragmentActivity ownerActivity = getActivity();
            if (ownerActivity == null) {
                Intrinsics.throwNpe();
            }
            // The activity is the lifecycle owner, so this observer stays registered until the
            // activity is destroyed, not until this fragment's view goes away.
            backgroundUrl.observe((android.arch.lifecycle.LifecycleOwner) ownerActivity, (android.arch.lifecycle.Observer) new PreviewObserver(this));
        }
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        ((ImageView) view.findViewById(R.id.backgroundImage)).setOnClickListener((View.OnClickListener) new PreviewClickListener(view));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
