/*
 * Runs a transformation-belt toy screen in which the user picks an item from a grid, locks it into
 * the belt and taps a button to play timed chains of sounds and animations. A grid pick calls
 * insertLockseed directly on the first run; after a transformation it calls outLockseed, which
 * fades the old item out and inserts the new one 1250 ms later. The lock button toggles
 * statusLockseed and plays a click sound; closing the lock starts a looping waiting sound. The
 * first tunnel tap after an insert plays the soda sound after 750 ms and the transformation sound
 * when the move animation ends. Later taps alternate between two four-step attack chains. The
 * boolean flags, four MediaPlayer fields and two Handler/Runnable pairs are shared state that
 * every callback reads or replaces, and a banner ad plus a delayed full-screen ad run alongside.
 */
package velraria.henshinbelt.genesisdrives;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.ArrayList;

import velraria.henshinbelt.genesisdrives.adap.AllAdapter;
import velraria.henshinbelt.genesisdrives.util.DataCollection;
import velraria.henshinbelt.genesisdrives.util.GoogleAnalyticsRequest;

public class GenesisHenshinBeltActivity extends Activity {

	// Dumps the heap on OutOfMemoryError and prints the trace, then hands on to the handler it replaced
	public static class MyUncaughtExceptionHandler implements UncaughtExceptionHandler {
		// The handler in place before the first of these, which ends the process.
		private final UncaughtExceptionHandler previous;

		// A later one takes that handler over, so a screen made again does not nest them.
		public MyUncaughtExceptionHandler() {
			UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
			previous = current instanceof MyUncaughtExceptionHandler ? ((MyUncaughtExceptionHandler) current).previous : current;
		}

		/**
		 * Handles uncaught exceptions on any thread. It dumps the heap for an OutOfMemoryError,
		 * prints the trace and passes the exception on, so the app closes instead of freezing.
		 */
		public void uncaughtException(Thread thread, Throwable e) {
			// The class must equal OutOfMemoryError exactly, so a subclass of it skips the heap
			// dump and is only printed and passed on.
			if (e.getClass().equals(OutOfMemoryError.class)) {
				try {
					Debug.dumpHprofData("/sdcard/dump.hprof");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			e.printStackTrace();
			// When no handler existed before the first of these, the exception is only printed and
			// nothing else handles it.
			if (previous != null) {
				previous.uncaughtException(thread, e);
			}
		}
	}

	/**
	 * Stays true until the first transformation completes; a grid pick checks it to choose a
	 * direct insert over the fade-out-then-insert path.
	 */
	Boolean firstRun = true;
	/**
	 * True while the selection grid is open, so back closes the grid instead of leaving the
	 * screen.
	 */
	Boolean statusHorActive = false;
	Boolean statusInsert = false;
	/**
	 * True while the lock is closed; the lock button flips it, and lockseedOnOff reads it to
	 * choose a sound and whether to start the waiting loop.
	 */
	Boolean statusLockseed = false;
	/**
	 * Grid position of the chosen item, used as the index into every DataCollection array below.
	 */
	int selectLockseed = 0;
	/**
	 * Index of the item currently in the belt. A grid pick changes selectLockseed first, so
	 * outChangeLockseed still draws the old item. For example, with item 2 inserted and item 5
	 * picked, item 2 fades out and insertLockseed sets this to 5 about 1250 ms later.
	 */
	int selectLockseedTemp = 0;
	String LOG_TAG = "AdsHenshinBelt";
	/**
	 * mpOther plays the intro, transformation and attack sounds, mpButton the lock clicks,
	 * mpWaiting the waiting loop, and mpSoda the soda sound.
	 */
	MediaPlayer mpOther = new MediaPlayer();
	MediaPlayer mpButton = new MediaPlayer();
	MediaPlayer mpWaiting = new MediaPlayer();
	MediaPlayer mpSoda = new MediaPlayer();
	/**
	 * True from each insert until finishHenshin; while true, a tunnel tap transforms instead of
	 * attacking.
	 */
	Boolean firstHenshin = true;
	/**
	 * Selects the squash chain when true and the sparking chain when false. finishAttack flips it,
	 * so attacks alternate, and each insert resets it so the first attack is a squash.
	 */
	Boolean clickAttack = true;
	Uri mUri;
	ImageView icLockseed, imLockseed, imBeltLeft, imPanel, imSoda;
	RelativeLayout btnTunel, btnLockseed, btnRingtone, btnShare;
	GridView gvLockseed;
	Animation alphaShow, alphaOff, moveAnim, alphaSoda;
	ImageView btnReset;
	/**
	 * Keeps the last savedInstanceState so the reset button can run onCreate again with it.
	 */
	Bundle bunSaved;

	private Handler myHandlerAds, myHandlerOut;
	private Runnable myRunnableAds, myRunnableOut;

	AdView adView;
	/**
	 * Every screen created adds itself here and removes itself in onDestroy; finishAll finishes
	 * whatever is listed.
	 */
	private static ArrayList<GenesisHenshinBeltActivity> activities = new ArrayList<GenesisHenshinBeltActivity>();

	// =================== FOR ADMOB ====================
	private void buildAds() {

		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// The banner stays hidden until onAdLoaded or onAdOpened fires, so a failed load leaves no
		// empty space.
		adView.setVisibility(View.GONE);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				adView.setVisibility(View.VISIBLE);
			}

		});
	} // built ads

	// =================== CENTERALL FUNCTION ====================
	private void clearSound() {
		// Each player is released and set to null. Every playback path creates a new MediaPlayer
		// before using the field again.
		if (mpOther != null) {
			mpOther.stop();
			mpOther.reset();
			mpOther.release();
			mpOther = null;
		}
		if (mpButton != null) {
			mpButton.stop();
			mpButton.reset();
			mpButton.release();
			mpButton = null;
		}
		if (mpWaiting != null) {
			mpWaiting.stop();
			mpWaiting.reset();
			mpWaiting.release();
			mpWaiting = null;
		}
		if (mpSoda != null) {
			mpSoda.stop();
			mpSoda.reset();
			mpSoda.release();
			mpSoda = null;
		}
	}// clear sound

	/**
	 * Puts the flags back to their start values and hides every overlay. The tunnel and lock
	 * buttons stay disabled until the insert sound completes and the lock is then closed.
	 */
	private void defaultData() {
		firstRun = true;
		statusHorActive = false;
		statusInsert = false;
		statusLockseed = false;
		selectLockseed = 0;
		selectLockseedTemp = 0;
		btnTunel.setEnabled(false);
		btnLockseed.setEnabled(false);
		gvLockseed.setVisibility(View.GONE);
		imLockseed.setVisibility(View.GONE);
		imPanel.setVisibility(View.GONE);
		imSoda.setVisibility(View.GONE);
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	/**
	 * Runs at the end of an attack chain or when a step fails. Flipping clickAttack makes the next
	 * tap play the other chain: after an insert the first tap squashes, this sets false, and the
	 * next tap sparks.
	 */
	private void finishAttack() {

		if (clickAttack) {
			clickAttack = false;
		} else {
			clickAttack = true;
		}

		btnTunel.setEnabled(true);
	}// finishAttack

	private void goToRingtone() {
		Intent myIntent = new Intent(GenesisHenshinBeltActivity.this, RingtoneActivity.class);
		GenesisHenshinBeltActivity.this.startActivity(myIntent);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	}

	private void goToShare() {

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out ~ Genesis Henshin Belt ~ : " + "in belt-apps.example");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Genesis Henshin Belt");
		startActivity(Intent.createChooser(sendIntent, "Share using"));
	}// go to share

	/**
	 * Shows the selected item in the belt and plays its intro sound. Both are keyed by
	 * selectLockseed and must be set before this runs.
	 */
	private void insertLockseed() {
		statusInsert = false;
		statusLockseed = false;
		btnTunel.setEnabled(false);
		firstHenshin = true;

		clickAttack = true;
		selectLockseedTemp = selectLockseed;

		// Items 6 and 1 have their own open-panel images; every other index uses the default.
		if (selectLockseed == 6)
			imPanel.setImageResource(R.drawable.im_lock_open_dragon_fruit);
		else if (selectLockseed == 1)
			imPanel.setImageResource(R.drawable.im_lock_open_dark);
		else
			imPanel.setImageResource(R.drawable.im_lock_open);

		imLockseed.setImageResource(DataCollection.lockseedClose[selectLockseed]);

		imLockseed.setVisibility(View.VISIBLE);
		imPanel.setVisibility(View.VISIBLE);

		imLockseed.startAnimation(alphaShow);
		imPanel.startAnimation(alphaShow);

		// =================
		if (mpOther != null)
			mpOther.release();
		mpOther = new MediaPlayer();
		// Builds an android.resource URI from the raw resource id stored in the table.
		mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundLockseedIntro[selectLockseed]);
		try {
			mpOther.setDataSource(getApplicationContext(), mUri);
			mpOther.prepare();
			mpOther.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The lock can be closed only after the intro finishes. If any step throws,
					// the catch below swallows it, this listener never runs and the lock button
					// stays disabled.
					btnLockseed.setEnabled(true);
				}
			});
			mpOther.start();
		} catch (Exception e) {
		}
	}// insert lockseed

	/**
	 * Callers flip statusLockseed before calling this, so true means the lock was just closed and
	 * false means it was just opened.
	 */
	private void lockseedOnOff() {
		if (mpButton != null)
			mpButton.release();
		mpButton = new MediaPlayer();
		if (statusLockseed)
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_insert_button);
		else
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_insert);

		try {
			mpButton.setDataSource(getApplicationContext(), mUri);
			mpButton.prepare();
			mpButton.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Checked when the click sound ends, so reopening the lock before then plays
					// no waiting loop.
					if (statusLockseed) {
						waitingHenshin();
					} // if
				}// onCompletion
			});
			mpButton.start();
		} catch (Exception e) {
		}
	}// lockseed On Off

	/**
	 * Opens the lock and stops all sound, showing the current item closed with its soda overlay
	 * hidden. It is used both when the lock is opened by hand and when an item is swapped out, and
	 * in the second case the panel already takes the new index.
	 */
	private void outChangeLockseed() {

		clearSound();

		if (selectLockseed == 6)
			imPanel.setImageResource(R.drawable.im_lock_open_dragon_fruit);
		else if (selectLockseed == 1)
			imPanel.setImageResource(R.drawable.im_lock_open_dark);
		else
			imPanel.setImageResource(R.drawable.im_lock_open);

		imLockseed.setImageResource(DataCollection.lockseedClose[selectLockseedTemp]);
		imSoda.setImageResource(DataCollection.lockseedColor[selectLockseedTemp]);

		imSoda.clearAnimation();

		imSoda.setVisibility(View.GONE);

		btnTunel.setEnabled(false);

		statusLockseed = false;
	}

	private void outLockseed() {
		outChangeLockseed();

		imPanel.startAnimation(alphaOff);
		imSoda.startAnimation(alphaOff);
		imLockseed.startAnimation(alphaOff);

		myHandlerOut = new Handler();
		myRunnableOut = new Runnable() {
			public void run() {
				insertLockseed();
			}
		};// myR
		// The runnable is kept in myRunnableOut so a later grid pick, the reset button or back can
		// cancel the pending insert.
		myHandlerOut.postDelayed(myRunnableOut, 1250);

	}// out lockseed

	/**
	 * Runs when the transformation sound ends. It unlocks attacks and switches later grid picks to
	 * the fade-out path.
	 */
	private void finishHenshin() {

		firstRun = false;
		statusInsert = true;
		btnTunel.setEnabled(true);
		firstHenshin = false;

		myHandlerAds = new Handler();
		myRunnableAds = new Runnable() {
			public void run() {
				showAds();
			}
		};// myR
		// The full-screen ad appears 10 000 ms later unless back or opening the grid removes the
		// callback first.
		myHandlerAds.postDelayed(myRunnableAds, 1000 * 10);
	}

	private void showAds() {

		AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
		AdBuddiz.showAd(this);
	}// show ads

	private void soundHenshin() {

		if (mpOther != null)
			mpOther.release();
		mpOther = new MediaPlayer();

		// Switches the belt to the open image of the same item before its finishing sound plays.
		imLockseed.setImageResource(DataCollection.lockseedOpen[selectLockseed]);
		mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundLockseedFinish[selectLockseed]);
		try {
			mpOther.setDataSource(getApplicationContext(), mUri);
			mpOther.prepare();
			mpOther.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					finishHenshin();
				}
			});
			mpOther.start();
		} catch (Exception e) {
		}
	}// sound Henshin

	private void soundSoda() {
		// Stopping and nulling mpWaiting ends the waiting loop, because the stopped player does
		// not reach its completion listener.
		if (mpWaiting != null) {
			mpWaiting.stop();
			mpWaiting.reset();
			mpWaiting.release();
			mpWaiting = null;
		}

		mpSoda = new MediaPlayer();

		Uri uri;
		// Item 6 and item 3 have their own soda sounds; every other index shares one.
		if (selectLockseed == 6)
			uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_soda_ice);
		else if (selectLockseed == 3)
			uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_one_more);
		else
			uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_soda);
		try {
			mpSoda.setDataSource(getApplicationContext(), uri);
			mpSoda.prepare();
			mpSoda.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
				}
			});
			mpSoda.start();
		} catch (Exception e) {
		}
	}// Soda

	/**
	 * Plays one step of a four-step chain. Step 0 is a shared sound, 1 the item's sound, 2 its
	 * sparking attack and 3 the attack effect. Each completion calls the next id, so 0 leads to 1,
	 * then 2, then 3, and then finishAttack.
	 */
	private void soundSparking(final int id) {
		if (mpOther != null)
			mpOther.release();
		mpOther = new MediaPlayer();

		switch (id) {
		case 0:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_sparking_1a);
			break;
		case 1:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundLockseed[selectLockseed]);
			break;
		case 2:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundAttackSparking[selectLockseed]);
			break;
		case 3:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundAttackSparkingEfect[selectLockseed]);
			break;
		}

		try {

			mpOther.setDataSource(getApplicationContext(), mUri);
			mpOther.prepare();
			mpOther.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					switch (id) {
					case 0:
						soundSparking(1);
						break;
					case 1:
						soundSparking(2);
						break;
					case 2:
						soundSparking(3);
						break;
					case 3:
						finishAttack();
						break;
					}

				}
			});
			mpOther.start();
		} catch (Exception e) {
			// A failed step ends the chain here, so the tunnel button is enabled again instead of
			// staying disabled.
			finishAttack();
		}

	}// sound sparking

	/**
	 * Same four-step chain as soundSparking, with the squash sounds for steps 2 and 3. Every step
	 * releases mpOther and replaces it with a new player.
	 */
	private void soundSquash(final int id) {
		if (mpOther != null)
			mpOther.release();
		mpOther = new MediaPlayer();

		switch (id) {
		case 0:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_sparking_1a);
			break;
		case 1:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundLockseed[selectLockseed]);
			break;
		case 2:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundAttackSquash[selectLockseed]);
			break;
		case 3:
			mUri = Uri.parse("android.resource://" + getPackageName() + "/" + DataCollection.soundAttackSquashEfect[selectLockseed]);
			break;
		}

		try {

			mpOther.setDataSource(getApplicationContext(), mUri);
			mpOther.prepare();
			mpOther.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					switch (id) {
					case 0:
						soundSquash(1);
						break;
					case 1:
						soundSquash(2);
						break;
					case 2:
						soundSquash(3);
						break;
					case 3:
						finishAttack();
						break;
					}

				}
			});
			mpOther.start();
		} catch (Exception e) {
			finishAttack();
		}

	}// sound squash

	/**
	 * Loops by releasing the finished player and starting a fresh one each time it completes. The
	 * loop continues until soundSoda or clearSound stops mpWaiting and sets it to null.
	 */
	private void waitingHenshin() {
		if (mpWaiting != null)
			mpWaiting.release();
		mpWaiting = new MediaPlayer();

		mUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.sou_waiting_henshin);

		try {
			mpWaiting.setDataSource(getApplicationContext(), mUri);
			mpWaiting.prepare();
			mpWaiting.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					waitingHenshin();
				}
			});
			mpWaiting.start();
		} catch (Exception e) {
		}
	}// waiting Henshin

	// =================== ANIM ====================
	Animation.AnimationListener alphaShowAnimList = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	};// aplha list

	Animation.AnimationListener alphaAnimList = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	/**
	 * The first tunnel tap after an insert ends here with the henshin sound. Its completion runs
	 * finishHenshin, which clears firstHenshin, so later taps become attacks.
	 */
	Animation.AnimationListener moveAnimList = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			// On attack taps this animation also runs, but the sound chain was already started in
			// the click handler, so nothing happens here.
			if (firstHenshin)
				soundHenshin();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	// =================== RUN FUNCTION ====================

	@Override
	public void onBackPressed() {
		// Any pending full-screen ad is cancelled first, whichever branch follows.
		myHandlerAds.removeCallbacks(myRunnableAds);

		if (statusHorActive) {
			gvLockseed.setVisibility(View.GONE);
			statusHorActive = false;
		} else {
			// Leaving stops all players and the pending insert before opening ExitActivity and
			// finishing this screen.
			clearSound();
			myHandlerOut.removeCallbacks(myRunnableOut);

			super.onBackPressed();

			Intent startMain = new Intent(GenesisHenshinBeltActivity.this, ExitActivity.class);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(startMain);
			finish();
		}
	}// back pressed

	// =================== RUN FUNCTION ====================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// passes the previously stored bundle, not the incoming one
		super.onCreate(bunSaved);

		bunSaved = savedInstanceState;
		// The reset button runs onCreate again on this same instance, so this line and the handler
		// setup below run again as well.
		activities.add(this);
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());

		setContentView(R.layout.layout_genesis_belt);

		btnTunel = findViewById(R.id.rl_tunel);
		btnLockseed = findViewById(R.id.rl_lockseed);
		icLockseed = findViewById(R.id.ic_lockseed);
		imLockseed = findViewById(R.id.im_lockseed);
		imBeltLeft = findViewById(R.id.im_belt_left);
		imPanel = findViewById(R.id.im_panel);
		imSoda = findViewById(R.id.im_soda);
		gvLockseed = findViewById(R.id.lvGrid);
		btnReset = findViewById(R.id.iv_logo);

		// Must run after the findViewById calls, because it enables and hides those views.
		defaultData();

		AllAdapter itemListAdapterLockseed = new AllAdapter(DataCollection.showImageIcon, this, DataCollection.nameIcon, 0);
		gvLockseed.setAdapter(itemListAdapterLockseed);

		gvLockseed.setVisibility(View.GONE);

		alphaShow = AnimationUtils.loadAnimation(GenesisHenshinBeltActivity.this, R.anim.alpha_show);
		alphaOff = AnimationUtils.loadAnimation(GenesisHenshinBeltActivity.this, R.anim.alpha_out);
		moveAnim = AnimationUtils.loadAnimation(GenesisHenshinBeltActivity.this, R.anim.right_move);
		alphaSoda = AnimationUtils.loadAnimation(GenesisHenshinBeltActivity.this, R.anim.alpha_soda);

		alphaSoda.setAnimationListener(alphaShowAnimList);
		alphaShow.setAnimationListener(alphaShowAnimList);
		alphaOff.setAnimationListener(alphaAnimList);
		moveAnim.setAnimationListener(moveAnimList);

		// ============= HORIZONTAL ===============
		icLockseed.setOnClickListener(new OnClickListener() {
			// Opening the grid cancels the pending full-screen ad so it does not cover the
			// selection.
			public void onClick(View v) {
				statusHorActive = true;
				myHandlerAds.removeCallbacks(myRunnableAds);
				gvLockseed.setVisibility(View.VISIBLE);
			}
		});

		gvLockseed.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stopping sounds and cancelling a queued insert first means quick repeated picks
				// do not stack delayed inserts.
				clearSound();
				myHandlerOut.removeCallbacks(myRunnableOut);

				statusHorActive = false;
				selectLockseed = position;

				icLockseed.setImageResource(DataCollection.showImageIcon[selectLockseed]);
				gvLockseed.setVisibility(View.GONE);

				if (firstRun)
					insertLockseed();
				else
					outLockseed();
			}
		});
		// ============= END HORIZONTAL ===============

		// ============= ADS + SOUND ===============
		mpOther = new MediaPlayer();
		mpButton = new MediaPlayer();
		mpWaiting = new MediaPlayer();
		mpSoda = new MediaPlayer();

		// These placeholder runnables give the handlers a value before finishHenshin or a tunnel tap
		// sets them. onBackPressed and the grid icon call removeCallbacks on myHandlerAds without
		// a null check.
		myHandlerAds = new Handler();
		myRunnableAds = new Runnable() {
			public void run() {}
		};// myR

		myHandlerOut = new Handler();
		myRunnableOut = new Runnable() {
			public void run() {}
		};// myR

		btnReset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Cancels every player and pending runnable before rebuilding the screen, so no
				// callback from the old state runs against the new views.
				clearSound();
				myHandlerAds.removeCallbacks(myRunnableAds);
				myHandlerOut.removeCallbacks(myRunnableOut);
				onCreate(bunSaved);
			}
		});
		// ============= END ADS + SOUND ===============

		// ============= BUTTON ACTION ===============
		btnTunel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// While firstHenshin is true, the soda sound and colour overlay start 750 ms after
				// the tap. moveAnim's end listener then plays the transformation sound.
				if (firstHenshin) {
					
					myHandlerOut = new Handler();
					myRunnableOut = new Runnable() {
						public void run() {
							soundSoda();
							imSoda.setImageResource(DataCollection.lockseedColor[selectLockseed]);
							imSoda.setVisibility(View.VISIBLE);
							imSoda.startAnimation(alphaSoda);
						}
					};// myR
					myHandlerOut.postDelayed(myRunnableOut, 750);
					
				} // first use
				// attack
				else {
					if (clickAttack)
						soundSquash(0);
					else
						soundSparking(0);
				}

				imBeltLeft.startAnimation(moveAnim);
				// The button stays disabled until finishHenshin (after a henshin) or finishAttack
				// (after an attack) enables it again.
				btnTunel.setEnabled(false);
			}
		});

		btnLockseed.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// An open lock leaves statusLockseed false, so this branch closes it and enables
				// the tunnel; otherwise outChangeLockseed opens it and stops every sound,
				// including the waiting loop.
				if (statusLockseed) {
					outChangeLockseed();
					btnTunel.setEnabled(false);
				} // status nyala
				else {

					if (selectLockseed == 6)
						imPanel.setImageResource(R.drawable.im_lock_close_dragon_fruit);
					else if (selectLockseed == 1)
						imPanel.setImageResource(R.drawable.im_lock_close_dark);
					else
						imPanel.setImageResource(R.drawable.im_lock_close);

					statusLockseed = true;
					btnTunel.setEnabled(true);
				}
				// Runs after the flag changes, so lockseedOnOff sees the new lock state.
				lockseedOnOff();
			}
		});

		// ================= ANALYTICS ==================
		GoogleAnalyticsRequest.setRequestAnalytics(this, "Genesis Belt");

		// ================= SHARE ======================
		btnShare = findViewById(R.id.rl_share);
		btnRingtone = findViewById(R.id.rl_ringtone);

		btnShare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				goToShare();
			}
		});
		// action share

		btnRingtone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				goToRingtone();
			}
		});

		// Runs last, after the layout is set, because it looks up the ad view in it.
		buildAds();
	}// creaet

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes this screen from the shared list so finishAll no longer reaches it.
		activities.remove(this);
		AdBuddiz.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	};

	@Override
	public void onPause() {
		// The banner is paused before the superclass call and resumed after it in onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
