/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.revmob.ads.fullscreen;

import android.util.Log;

public class RevMobFullscreen {
	private static final String TAG = "RevMob";

	public void show() {
		Log.i(TAG, "show fullscreen");
	}

	public void showVideo() {
		Log.i(TAG, "show video");
	}
}
