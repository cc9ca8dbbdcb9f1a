/*
 * Callback that reports a selection as one integer object type.
 */
package com.evridex.babystorycamera.fragments;

public interface OnItemSelectedListener {
    void onItemSelected(int objectType);
}
