/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.revmob.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class RevMobBanner extends FrameLayout {

	public RevMobBanner(Context context) {
		super(context);
	}
}
