/*
 * Sends one screen-view hit for an activity through the app tracker cached by AppController.
 */
package velraria.henshinbelt.genesisdrives.util;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsRequest {
	
	
	
	public static void setRequestAnalytics(Activity activity,String ScreenName){
		
		Tracker mTracker = ((AppController)activity.getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);
		// Concatenating with an empty string turns a null name into the text "null" instead of
		// passing null.
		mTracker.setScreenName(""+ScreenName);
		mTracker.send(new HitBuilders.AppViewBuilder().build());
		
		mTracker.enableAdvertisingIdCollection(true);
	}
	

}
