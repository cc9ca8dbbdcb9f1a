// Stand-in for the ad SDK's request (com.google.android.gms.ads.AdRequest and its Builder). It
// carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
