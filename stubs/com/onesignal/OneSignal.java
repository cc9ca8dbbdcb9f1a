// Stand-in for the push-notification SDK's entry point (com.onesignal.OneSignal: startInit(Context)
// starts the set-up, init() on the Builder it returns finishes it). No push service here: both do
// nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
        }
    }
}
