/* Stand-in for the ad SDK's interstitial: it logs each request and never becomes ready. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd");
	}

	/**
	 * Drops the listener, so no callback ever fires.
	 */
	public void setAdListener(AdListener listener) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
		Log.i("InterstitialAd", "show");
	}
}
