/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	/** The SDK's code for a request that got no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd " + adUnitId);
		if (listener != null) {
			listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
