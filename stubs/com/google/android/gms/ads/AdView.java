/* Stand-in for an SDK that no reachable registry serves: no ad server here, so ads never fill; each request and show is logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd banner");
	}

	public void setAdListener(AdListener listener) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
