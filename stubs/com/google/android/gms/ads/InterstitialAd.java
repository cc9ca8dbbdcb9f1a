// Stand-in for the ad SDK's full-screen ad (com.google.android.gms.ads.InterstitialAd). No ad
// service here: nothing ever loads, so isLoaded() is false and every caller takes its no-ad
// branch.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    // No ad is ever shown, so the listener is never called.
    public void setAdListener(AdListener listener) {
    }
}
