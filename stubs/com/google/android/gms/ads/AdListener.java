// Stand-in for the ad SDK's listener (com.google.android.gms.ads.AdListener). No ad is ever shown,
// so it is never called.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
