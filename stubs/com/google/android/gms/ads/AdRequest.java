/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
