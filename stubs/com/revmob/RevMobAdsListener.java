/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.revmob;

public class RevMobAdsListener {
	public void onRevMobAdClicked() {
	}

	public void onRevMobAdDismissed() {
	}

	public void onRevMobAdDisplayed() {
	}

	public void onRevMobAdNotReceived(String message) {
	}

	public void onRevMobAdReceived() {
	}

	public void onRevMobVideoLoaded() {
	}

	public void onRevMobVideoStarted() {
	}

	public void onRevMobVideoFinished() {
	}

	public void onRevMobVideoNotCompletelyLoaded() {
	}
}
