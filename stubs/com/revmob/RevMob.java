/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	private static final String TAG = "RevMob";

	public static RevMob start(Activity activity) {
		Log.i(TAG, "start");
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		Log.i(TAG, "request banner");
		if (listener != null) {
			listener.onRevMobAdNotReceived("no fill");
		}
		return new RevMobBanner(activity);
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		Log.i(TAG, "request fullscreen");
		if (listener != null) {
			listener.onRevMobAdNotReceived("no fill");
		}
		return new RevMobFullscreen();
	}

	public RevMobFullscreen createVideo(Activity activity, RevMobAdsListener listener) {
		Log.i(TAG, "request video");
		if (listener != null) {
			listener.onRevMobVideoNotCompletelyLoaded();
		}
		return new RevMobFullscreen();
	}
}
