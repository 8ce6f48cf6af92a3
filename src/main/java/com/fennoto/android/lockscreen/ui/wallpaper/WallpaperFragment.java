/*
 * Builds a three-column grid whose adapter reads this fragment's own wallpapers list, then feeds
 * that list from the activity-scoped WallpaperVm. A new list replaces the contents in place and
 * redraws the whole grid. A new selection runs through a synchronous Rx chain that turns the item
 * into an Integer, passes it through the adapter's selectSingle and toggleSelected, and redraws
 * just the row the chain ends with.
 */
package com.fennoto.android.lockscreen.ui.wallpaper;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dbzlockkscre.R;
import com.fennoto.android.lockscreen.b.WallpaperItem;
import com.fennoto.android.lockscreen.utils.uiUtils.GridSpacingDecoration;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Shows the wallpapers of WallpaperVm as a grid and moves the applied mark when it changes.
 */
public final class WallpaperFragment extends Fragment {
    private static final int SPAN_COUNT = 3;
    /**
     * The adapter gets this same list object, so the observer refills it in place and the adapter
     * sees the new items without being handed a new list.
     */
    private final List<WallpaperItem> wallpapers = new ArrayList<>();

    public static WallpaperFragment newInstance(String param1) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", param1);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // 8 dp turned into pixels for this screen, truncated by the cast; at density 2.0 it is 16
        // px, at 1.5 it is 12 px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // Given SPAN_COUNT as well, so its spacing matches the three columns of the layout
        // manager.
        recyclerView.addItemDecoration(new GridSpacingDecoration(SPAN_COUNT, spacing, true));
        // The host activity is cast to WallpaperSelectionListener, so hosting this fragment in an
        // activity without that interface throws ClassCastException here.
        WallpaperAdapter adapter = new WallpaperAdapter(new WallpaperAdapterBuilder()
                .setContext(getContext())
                .setListener((WallpaperSelectionListener) getActivity())
                .setWallpapers(wallpapers), (byte) 0);
        recyclerView.setAdapter(adapter);

        // Scoped to the activity, so the fragment and its activity share one WallpaperVm, and its
        // data outlives this fragment's views.
        WallpaperVm viewModel = ViewModelProviders.of(getActivity()).get(WallpaperVm.class);
        // getViewLifecycleOwner stops delivery when the view is destroyed and keeps a recreated
        // view from piling up observers on the same LiveData.
        viewModel.getWallpapers().observe(getViewLifecycleOwner(), list -> {
            wallpapers.clear();
            wallpapers.addAll(list);
            adapter.notifyDataSetChanged();
        });
        // Built once for this view around the adapter and reused by every selection below.
        Function<WallpaperItem, Integer> indexOf = new SelectionFunction(adapter);
        // Single.just runs the chain at once on the observer's thread; the last Integer is passed
        // to notifyItemChanged as the position to redraw. An exception thrown by a step, or a step
        // returning null, ends in Timber.e instead of a crash.
        viewModel.getSelectedLiveData().observe(getViewLifecycleOwner(), wallpaper ->
                Single.just(wallpaper)
                        .map(indexOf)
                        .map(adapter::selectSingle)
                        .map(adapter::toggleSelected)
                        .subscribe(adapter::notifyItemChanged, Timber::e));
        return view;
    }
}
