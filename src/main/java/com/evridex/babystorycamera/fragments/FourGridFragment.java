/*
 * Builds the sticker grid for the "FourGrid" key in the saved language and reports every tap to
 * the hosting activity as the position with grid number 4.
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
 * Grid fragment for the key "FourGrid", using the setLanguage preference, which is empty when
 * never saved.
 */
public class FourGridFragment extends Fragment {
    GridView gridView;
    /**
     * Assigned in onCreateView before the click listener exists, so the listener never sees it
     * null.
     */
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "FourGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // Casting requires the hosting activity to implement GridSelectionListener, otherwise it
        // throws ClassCastException.
        gridListener = (GridSelectionListener) getActivity();
        // A layout without a GridView of id grid makes findViewById return null and the next line
        // throw.
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FourGridItemClickListener());
        return v;
    }

    /**
     * An inner class rather than a static one, so it reads gridListener from the fragment that
     * created it.
     */
    class FourGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // The fixed 4 marks the source grid alongside the clicked position.
            gridListener.onGridItemSelected(position, 4);
        }
    }
}
