/*
 * Application subclass that keeps one analytics Tracker per TrackerName, created on first request
 * and cached in a map for every later call. Activities reach it through getApplication(), so the
 * manifest must name this class as the application for those casts to work.
 */
package velraria.henshinbelt.genesisdrives.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import velraria.henshinbelt.genesisdrives.R;

public class AppController extends Application{
	public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }
	public static final String TAG = AppController.class
			.getSimpleName();


	private static final String PROPERTY_ID = "UA-00000000-0";
	public static int GENERAL_TRACKER = 0;
	
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	
	  public AppController () {
		  super();
	  }

	// method for tracker Google Analytics
	 synchronized public Tracker getTracker(TrackerName trackerId) {
	        // The check and the put run under the method's lock, so two threads asking for the
	        // same key at once end up with one Tracker.
	        if (!mTrackers.containsKey(trackerId)) {

	            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	            Tracker t;
	            // APP_TRACKER reads the global_tracker XML config, GLOBAL_TRACKER uses PROPERTY_ID
	            // directly, and ECOMMERCE_TRACKER falls to the else and reads the
	            // ecommerce_tracker config.
	            if(trackerId == TrackerName.APP_TRACKER)
	            	 t = analytics.newTracker(R.xml.global_tracker);
	            else if(trackerId == TrackerName.GLOBAL_TRACKER)
	            	t = analytics.newTracker(PROPERTY_ID);
	            else
	            	 t = analytics.newTracker(R.xml.ecommerce_tracker);
	           

	            mTrackers.put(trackerId, t);

	        }
	        return mTrackers.get(trackerId);
	   }

	
}
