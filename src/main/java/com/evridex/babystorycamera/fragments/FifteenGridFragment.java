/*
 * Inflates a grid layout, fills it with a StickerGridAdapter for the "FifteenGrid" key and the
 * saved language, and forwards each tap to the hosting activity as the tapped position plus the
 * fixed grid number 16.
 */
package com.evridex.babystorycamera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evridex.babystorycamera.R;

/**
 * Grid of the fifteenGrid stickers, picked by the adapter key "FifteenGrid" exactly as spelled
 * there.
 */
public class FifteenGridFragment extends Fragment {
    GridView gridView;
    /**
     * Set in onCreateView before the click listener is attached, so it is never null when a tap
     * arrives.
     */
    GridSelectionListener listener;

    /**
     * Android recreates fragments through a public no-argument constructor, so all setup lives in
     * onCreateView.
     */
    public FifteenGridFragment() {
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.babypics_item_frag,
                    container, false);

            // The language preference is read on each view creation, so a change shows only after
            // the view is recreated.
            StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "FifteenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
            // Throws ClassCastException unless the hosting activity implements
            // GridSelectionListener.
            listener = ((GridSelectionListener) getActivity());
            // The layout must hold a GridView with id grid, or findViewById returns null and
            // setAdapter throws.
            gridView = (GridView) rootView.findViewById(R.id.grid);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new FifteenGridFragment.ItemClickListener());
            return rootView;
        }

        class ItemClickListener implements AdapterView.OnItemClickListener {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports 16 as this grid's identifier along with the tapped position.
                listener.onGridItemSelected(position, 16);
            }
        }

    }
