/*
 * Inflates the shared grid layout, attaches a StickerGridAdapter and turns each tap into
 * onGridItemSelected(position, 13) on the hosting activity.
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
 * Grid fragment using the adapter keyed "ThirteenGrid" and the saved setLanguage value, which
 * defaults to "".
 */
public class ThirteenGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "ThirteenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // The listener is set whenever the view is created and read only by clicks on that view;
        // the activity must implement GridSelectionListener, or the cast throws
        // ClassCastException.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ThirteenGridItemClickListener());
        return v;
    }

    class ThirteenGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // 13 is this grid's fixed number, separate from the tapped cell's adapter position.
            gridListener.onGridItemSelected(position, 13);
        }
    }
}
