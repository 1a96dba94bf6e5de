/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {
	private static final String TAG = "AdBuddiz";

	private AdBuddiz() {
	}

	public static void setLogLevel(AdBuddizLogLevel level) {
	}

	public static void setPublisherKey(String publisherKey) {
	}

	public static void cacheAds(Activity activity) {
		Log.i(TAG, "cacheAds");
	}

	public static void showAd(Activity activity) {
		Log.i(TAG, "showAd");
	}

	public static void onDestroy() {
	}
}
