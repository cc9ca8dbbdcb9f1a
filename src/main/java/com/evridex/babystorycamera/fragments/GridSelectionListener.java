package com.evridex.babystorycamera.fragments;

/**
 * Callback interface to handle image selection in grid
 */
public interface GridSelectionListener {
    /**
     * Callback method, called whenever user selects image from grid
     * @param position Position of selected image in the adapter
     */
    void onGridItemSelected(int position, int value);
}
