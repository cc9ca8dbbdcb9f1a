// Stand-in for the ad SDK's request under its short name (c_2, built by c_2.a_2().a()), as the
// share screen uses it. It carries nothing, since no ad is ever fetched.
package com.google.android.gms.ads;

public class c_2 {

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
