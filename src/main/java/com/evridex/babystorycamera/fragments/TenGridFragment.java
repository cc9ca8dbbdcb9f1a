/*
 * Shows a grid from a StickerGridAdapter keyed "TenGrid" using the saved "setLanguage" preference,
 * "" by default, and forwards each tap to the hosting activity as onGridItemSelected(position,
 * 10).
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

public class TenGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "TenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // Any host activity without GridSelectionListener makes this cast throw ClassCastException
        // while the view is created.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new TenGridItemClickListener());
        return v;
    }

    class TenGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // 10 tells the activity which grid the tapped position belongs to.
            gridListener.onGridItemSelected(position, 10);
        }
    }
}
