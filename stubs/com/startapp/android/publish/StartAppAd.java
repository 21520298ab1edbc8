/* Stand-in for the StartApp ad SDK: it shows no ad and logs each request. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	/**
	 * Does nothing, unlike the real SDK's init.
	 */
	public static void init(Activity activity, String devId, String appId) {
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "showSlider");
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
