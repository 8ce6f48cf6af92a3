/*
 * Fragment that shows an animated GIF and a close button. onAttach requires the host context to
 * implement OnFragmentInteractionListener and keeps it until onDetach. onCreateView wires a click
 * on the GIF to notifyInteraction, which reaches that listener, and a click on the close button to
 * finishing the activity.
 */
package com.fennoto.android.lockscreen.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dbzlockkscre.R;

public final class VendingFragment extends Fragment {
    private OnFragmentInteractionListener listener;
    private ImageView gifContainer;
    private ImageView closeButton;

    public static VendingFragment newInstance() {
        VendingFragment fragment = new VendingFragment();
        return fragment;
    }

    void notifyInteraction(){
        // Called from GifClickListener. The listener is null before onAttach and after onDetach,
        // so a click at those times throws.
        listener.onFragmentInteraction();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener)context;
        } else {
            // Failing here means notifyInteraction never runs with a listener of the wrong type.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vending, container, false);
        view.findViewById(R.id.subscribe_btn);
        gifContainer = view.findViewById(R.id.gif_container);
        gifContainer.setOnClickListener(new GifClickListener(this));
        // Glide needs the activity. Without one, the view is returned with no GIF loaded.
        if(getActivity() != null){
            com.bumptech.glide.Glide.with(getActivity()).asGif()
                    .load(Integer.valueOf(R.raw.wtf))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(gifContainer);
        }

        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        return view;
    }

    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
