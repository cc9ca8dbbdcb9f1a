/*
 * Builds a grid backed by a StickerGridAdapter keyed "SevenGrid" and the saved "setLanguage"
 * value, or "" if unset, and passes each tapped cell to the hosting activity with grid number 7.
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

public class SevenGridFragment extends Fragment {
    GridView gridView;
    GridSelectionListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.babypics_item_frag, container, false);
        StickerGridAdapter adapter = new StickerGridAdapter(getActivity(), "SevenGrid", getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).getString("setLanguage", ""));
        // The cast requires the hosting activity to implement GridSelectionListener, and fails
        // with ClassCastException as the view is created if it does not.
        gridListener = (GridSelectionListener) getActivity();
        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SevenGridItemClickListener());
        return v;
    }

    class SevenGridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // Reports the adapter position and this grid's fixed number, 7.
            gridListener.onGridItemSelected(position, 7);
        }
    }
}
