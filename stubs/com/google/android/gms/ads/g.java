// Stand-in for the ad SDK's full-screen ad under its short name (g: a(String) sets the ad unit
// id, a(c_2) loads, d() = is loaded, g() shows, a(a_2) sets the listener), as the share screen
// uses it. No ad service here: nothing ever loads, so d() is false.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
    }

    public boolean d() {
        return false;
    }

    public void g() {
    }

    // No ad is ever shown, so the listener is never called.
    public void a(a_2 listener) {
    }
}
