/*
 * Shows a grid of ringtone tiles built from the DataCollection arrays: a tap plays the chosen
 * sound and a long press asks whether to set it as the phone's ringtone. The grid position is
 * stored in selectRingtone by both grid listeners, and playRingtone and setRingtone then read the
 * sound name at that index. Setting a ringtone copies the raw sound to external storage, adds a
 * MediaStore row for the copy and makes that row the default ringtone. Ads come from onCreate (a
 * banner and a preloaded fullscreen ad) and from the tap count: the 15th tap loads an interstitial
 * and the 25th loads a video.
 */
package velraria.henshinbelt.genesisdrives;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import velraria.henshinbelt.genesisdrives.adap.AllAdapter;
import velraria.henshinbelt.genesisdrives.util.DataCollection;
import velraria.henshinbelt.genesisdrives.util.GoogleAnalyticsRequest;

public class RingtoneActivity extends Activity {
	
	ListView lv;
	GridView gv;
	RelativeLayout btnBack;

	MediaPlayer mpRingtone;

	InterstitialAd interstitial;
	private static final String LOG_TAG = "InterstitialAds";
	/**
	 * Counts grid taps for the life of this activity instance; only the exact values 15 and 25
	 * trigger ads, so taps after the 25th show none.
	 */
	int countAds = 0;
	
	Uri mUri = null;
	/**
	 * Grid position used as the index into DataCollection.soundRingtone and nameRingtone; each
	 * listener sets it before the sound is played or set.
	 */
	int selectRingtone = 0;

	@Override
	public void onBackPressed() {
		// Stops and releases the player first, so the sound does not keep playing after the
		// activity finishes.
		clearSound();
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_ringtone_grid);

		btnBack = findViewById(R.id.rl_back);
		gv = findViewById(R.id.lvGrid);
		mpRingtone = new MediaPlayer();
		
		// The grid position later indexes soundRingtone and nameRingtone, so the array lengths
		// logged here are expected to agree.
		Log.i("JUMALH", DataCollection.icShowRingtone.length + "_" + DataCollection.nameRingtone.length + "_" + "_" + DataCollection.soundRingtone.length);
		
		AllAdapter gridAdapter = new AllAdapter(DataCollection.icShowRingtone,
				RingtoneActivity.this, DataCollection.nameRingtone, 2);
		gv.setAdapter(gridAdapter);
		
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				selectRingtone = position;
				// Releases the previous player before playRingtone puts a new one in mpRingtone,
				// so two sounds never overlap.
				clearSound();
				playRingtone();

				countAds++;
				// Equality tests make each ad fire once per instance: tap 15 loads the
				// interstitial, taps 16 to 24 do nothing, and tap 25 requests the video.
				if (countAds == 15) {
					showAdsNative();
				}
				if (countAds == 25) {
					reqVideoRevMob();
				}
			}

		});

		gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
					int position, long id) {
				selectRingtone = position;
				showDialog();

				// Returning true consumes the long press, so the short-click listener does not
				// also play the sound or count a tap.
				return true;
			}
		});


		GoogleAnalyticsRequest.setRequestAnalytics(RingtoneActivity.this,
				"Ringtone Genesis");

		// revmob must be assigned before showBannerRevMob and reqFullRevMob, which both call it.
		revmob = RevMob.start(this);
		showBannerRevMob();
		reqFullRevMob();

	}

	/**
	 * Releases mpRingtone and leaves it null. playRingtone always creates a fresh player, so
	 * calling this twice is harmless.
	 */
	private void clearSound() {
		if (mpRingtone != null) {
			mpRingtone.stop();
			mpRingtone.reset();
			mpRingtone.release();
			mpRingtone = null;
		}
	}

	/**
	 * Builds an android.resource URI from the package name and the selected sound, prepares it
	 * synchronously and starts it. Any exception, such as an index out of range or an unknown
	 * resource, is dropped and nothing plays.
	 */
	private void playRingtone() {
		try {
			mpRingtone = new MediaPlayer();

			mUri = Uri.parse("android.resource://" + getPackageName() + "/"
					+ DataCollection.soundRingtone[selectRingtone]);
			mpRingtone.setDataSource(getApplicationContext(), mUri);

			mpRingtone.prepare();
			mpRingtone
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
						}
					});
			mpRingtone.start();
		} catch (Exception ex) {

		}
	}

	/**
	 * Runs only from the Yes button of showDialog. It copies the selected sound to a file, adds a
	 * MediaStore row for that file and sets the new row as the default ringtone. Each step that
	 * reports failure shows a toast and stops there.
	 */
	private void setRingtone() {

		String pathTone;
		
		File soundTemp = null;
		
		
		
		File file = new File(Environment.getExternalStorageDirectory(),
				"/Kamen Rider Audio/" + getString(R.string.app_name) + "/");
		if(!file.exists()){
			// mkdirs also creates any missing parent folders; its result is not checked.
			file.mkdirs();
		}
		
		pathTone = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Kamen Rider Audio/" + getString(R.string.app_name) + "/";
		// The file is named after the sound entry plus ".mp3", so setting the same ringtone again
		// writes over the same file.
		soundTemp = new File(pathTone+ "/" + DataCollection.soundRingtone[selectRingtone]+ ".mp3");

		FileInputStream is = null;
		// This URI form names the resource by its type folder "raw" and the entry name.
		Uri newUri = Uri
				.parse("android.resource://" + getPackageName() + "/raw/"
						+ DataCollection.soundRingtone[selectRingtone]);
		ContentResolver resolver =  getContentResolver();
		AssetFileDescriptor assetFileDesctiptor = null;
		try {
			assetFileDesctiptor = resolver
					.openAssetFileDescriptor(newUri, "r");
		} catch (FileNotFoundException e) {
		}

		// copy the raw resource to external storage so MediaStore can index it
		try {
			is = assetFileDesctiptor.createInputStream();

			FileOutputStream out = new FileOutputStream(soundTemp);
			// Copies in 1024-byte chunks; read returns -1 at end of stream, and only the bytes
			// actually read are written.
			byte[] buff = new byte[1024];
			int read = 0;

			while ((read = is.read(buff)) != -1) {
				out.write(buff, 0, read);
			}

			out.close();
			is.close();

		} catch (IOException e) {
			// A copy that failed, as on a full or read-only storage, is neither registered nor set.
			Toast.makeText(getApplicationContext(), "Failed set ringtone.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		ContentValues content = new ContentValues();
		// DATA points at the copied file. The IS_RINGTONE and IS_NOTIFICATION flags list the file
		// among ringtones and notification sounds, and the false flags keep it out of the alarm
		// and music lists.
		content.put(MediaStore.MediaColumns.DATA, soundTemp.getAbsolutePath());
		content.put(MediaStore.MediaColumns.TITLE, DataCollection.nameRingtone[selectRingtone]);
		content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		content.put(MediaStore.MediaColumns.SIZE, soundTemp.length());
		content.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
		content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		content.put(MediaStore.Audio.Media.IS_ALARM, false);
		content.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Chooses the MediaStore audio table that matches the storage volume of the copied file's
		// path.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundTemp.getAbsolutePath());

		Uri newuri = resolver.insert(
				uri, content);
		// MediaStore may refuse the row, as for a file set before: the ringtone is left as it was.
		if (newuri == null) {
			Toast.makeText(getApplicationContext(), "Failed set ringtone.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The success toast appears only if both settings writes succeed; else the failure is told.
		try {
			// The same row URI is set through RingtoneManager and then written directly to
			// Settings.System.RINGTONE.
			RingtoneManager.setActualDefaultRingtoneUri(
					getApplicationContext(), RingtoneManager.TYPE_RINGTONE,
					newuri);

			Settings.System.putString(getContentResolver(),
					Settings.System.RINGTONE, newuri.toString());

			Toast.makeText(getApplicationContext(), "Success set ringtone.",
					Toast.LENGTH_SHORT).show();

		} catch (Throwable t) {
			Toast.makeText(getApplicationContext(), "Failed set ringtone.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Asks for confirmation before changing the system ringtone; setRingtone uses the
	 * selectRingtone value left by the long press.
	 */
	private void showDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				RingtoneActivity.this);
		dialog.setTitle("Confirmation");
		dialog.setMessage("Are you sure to set ringtone ?");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				setRingtone();
				dialog.dismiss();
			}
		});
		dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
	}
	
	RevMob revmob;
	RevMobBanner bannerRevMob;
	RevMobFullscreen fullscreenRevMob;
	RevMobFullscreen videoRevMob;
	ViewGroup viewBanner;
	
	private void showBannerRevMob() {
		// The banner listener only logs events.
		bannerRevMob = revmob.createBanner(this, new RevMobAdsListener(){
			 
			@Override
		    public void onRevMobAdClicked() {
		        Log.i("[RevMob]", "Ad clicked.");
		    }
		     
		    @Override
		    public void onRevMobAdDismissed() {
		        Log.i("[RevMob]", "Ad dismissed.");
		    }
		     
		    @Override
		    public void onRevMobAdDisplayed() {
		        Log.i("[RevMob]", "Ad displayed.");
		    }
		     
		    @Override
		    public void onRevMobAdNotReceived(String message) {
		        Log.i("[RevMob]", "RevMob ad not received.");
		    }
		     
		    @Override
		    public void onRevMobAdReceived() {
		        Log.i("[RevMob]", "onAdReceived");
		    }});
		
		viewBanner = findViewById(R.id.bannerView);
		// The layout must contain a bannerView container, or addView is called on null.
		viewBanner.addView(this.bannerRevMob);
	}
	
	private void reqFullRevMob() {
		
		// Created at startup with no listener and kept for later; it is shown only when the video
		// reports an incomplete load.
		fullscreenRevMob = revmob.createFullscreen(this, null);
	}
	
	private void showFullRevMob() {
		fullscreenRevMob.show();
	}
	
	private void reqVideoRevMob(){
		// The video is shown from its own loaded callback, so showVideo runs only after a load; an
		// incomplete load shows the fullscreen ad from onCreate instead.
		this.videoRevMob = this.revmob.createVideo(this, new RevMobAdsListener() {			
			@Override
			public void onRevMobVideoLoaded() {
				Log.i("Data RevMob", "RevMob video loaded.");
				showVideoRevMob();
			}
			@Override
			public void onRevMobVideoStarted() {
				Log.i("Data RevMob", "RevMob video started.");
			}
			@Override
			public void onRevMobVideoFinished() {
				Log.i("Data RevMob", "RevMob video finished playing");
			}
			@Override
			public void onRevMobVideoNotCompletelyLoaded() {
				Log.i("Data RevMob", "RevMob video has not been completely loaded.");
				showFullRevMob();
			}
	});
	}

	private void showVideoRevMob(){
		videoRevMob.showVideo();
	}
	
	
	boolean useUIThread = true;

	private void showAdsNative() {

		// Builds a new interstitial on each call; it is shown from onAdLoaded, and a failed load
		// is only logged.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.ad_unit_id_native));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
				displayInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(LOG_TAG, "gatot");
			}
		});

		interstitial.loadAd(adRequest);

	}

	public void displayInterstitial() {
		// isLoaded keeps show from running before an ad is ready.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
