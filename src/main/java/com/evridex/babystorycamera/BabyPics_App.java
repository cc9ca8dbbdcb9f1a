/*
 * Initializes the OneSignal SDK once when the application process starts.
 */
package com.evridex.babystorycamera;

import android.app.Application;

import com.onesignal.OneSignal;

public class BabyPics_App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		OneSignal.startInit(this).init();
	}
}
