// Stand-in for the ad SDK's listener under its short name (a_2, c() = the ad was closed), as the
// share screen subclasses it. No ad is ever shown, so it is never called.
package com.google.android.gms.ads;

public class a_2 {

    public void c() {
    }
}
