/*
 * Inflates the shared grid layout, binds a StickerGridAdapter to it and turns each cell tap into
 * onGridItemSelected(position, 14) on the hosting activity, which must implement
 * GridSelectionListener.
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
 * Grid fragment whose adapter uses the key "FourteenGrid" and the saved setLanguage value, or "".
 */
public class FourteenGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "FourteenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // The listener is assigned in onCreateView and used only by clicks on the view created
        // here, so it is never read before being set.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new FourteenGridItemClickListener());
        return v;
    }

    class FourteenGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // 14 is this fragment's fixed grid number, separate from the cell's position.
            gridListener.onGridItemSelected(position, 14);
        }
    }
}
