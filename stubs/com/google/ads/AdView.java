/* Stand-in for the ad SDK's banner: an empty view that shows no ad and logs each request. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** Shows no ad, so it takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}

	public void destroy() {
	}
}
