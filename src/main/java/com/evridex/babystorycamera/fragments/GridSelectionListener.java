package com.evridex.babystorycamera.fragments;

/**
 * Callback interface to handle image selection in grid
 */
public interface GridSelectionListener {
    /**
     * Callback method, called whenever user selects image from grid
     * @param position Position of selected image in the adapter
     * @param grid Number of the grid the image was selected in
     */
    void onGridItemSelected(int position, int grid);
}
