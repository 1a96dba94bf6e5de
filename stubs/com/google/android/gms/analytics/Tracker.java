/* Stand-in for an SDK that no reachable registry serves: no analytics server here, so each hit is logged instead of sent. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("GAv4", hit.get("&t") + " " + screenName + " " + trackingId);
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}
}
