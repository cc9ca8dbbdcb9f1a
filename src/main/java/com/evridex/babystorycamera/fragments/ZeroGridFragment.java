/*
 * Shows a grid from a StickerGridAdapter keyed "ZeroGrid" with the stored "setLanguage"
 * preference, or "" when none is saved, and reports each tap to the hosting activity as
 * onGridItemSelected(position, 0).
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

public class ZeroGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);

        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(),"ZeroGrid",getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // The cast makes GridSelectionListener a requirement on the host activity; without it,
        // view creation fails with ClassCastException.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ZeroGridItemClickListener());

        return v;
    }

    class ZeroGridItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView parent, View v, int position,long id) {

            // 0 is this grid's number, so the activity must not treat 0 as meaning that no grid
            // was chosen.
            gridListener.onGridItemSelected(position,0);

        }
    }


}
