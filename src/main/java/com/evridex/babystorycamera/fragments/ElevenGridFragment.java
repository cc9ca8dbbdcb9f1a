/*
 * Inflates the shared grid layout, attaches a StickerGridAdapter and forwards each tapped cell to
 * the hosting activity as onGridItemSelected(position, 11), so the activity can tell this grid
 * from the other grid fragments.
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
 * Grid fragment backed by the adapter for key "ElevenGrid" and the stored language preference, ""
 * when absent.
 */
public class ElevenGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "ElevenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // The listener is set each time the view is created, and it is read only by clicks on that
        // view, so it is set before any click; the activity must implement GridSelectionListener.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ElevenGridItemClickListener());
        return v;
    }

    class ElevenGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // 11 is this grid's fixed number.
            gridListener.onGridItemSelected(position, 11);
        }
    }
}
