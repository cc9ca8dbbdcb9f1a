// Stand-in for the push-notification SDK's entry point under its short name (com.onesignal.ak:
// ak.a(Context) starts the set-up, a() on what it returns finishes it). No push service here:
// both do nothing.
package com.onesignal;

import android.content.Context;

public class ak {

    public static ak a(Context context) {
        return new ak();
    }

    public void a() {
    }
}
