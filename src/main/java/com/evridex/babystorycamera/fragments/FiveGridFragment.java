/*
 * Fills a grid from a StickerGridAdapter keyed "FiveGrid" with the saved "setLanguage" preference,
 * defaulting to "", and passes each tap to the hosting activity as onGridItemSelected(position,
 * 5).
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

public class FiveGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "FiveGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // Casting the activity means any host without GridSelectionListener fails with
        // ClassCastException when this view is built.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FiveGridItemClickListener());
        return v;
    }

    class FiveGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // The position comes straight from the grid, and 5 marks which grid fragment sent it.
            gridListener.onGridItemSelected(position, 5);
        }
    }
}
