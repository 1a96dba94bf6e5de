/*
 * Shows a splash layout for three seconds, then opens GenesisHenshinBeltActivity and plays a
 * splash sound, and the splash finishes when that sound ends. Pressing back during the wait
 * cancels the pending switch, releases any sound and starts ExitActivity as a new, cleared task.
 */
package velraria.henshinbelt.genesisdrives;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {

	private Handler myHandler;
	private Runnable myRunnable;
	MediaPlayer mpSplash;

	@Override
	public void onBackPressed() {
		// Removing the pending runnable stops the delayed start of the belt activity after the
		// user has left.
		myHandler.removeCallbacks(myRunnable);
		super.onBackPressed();
		clearSound();

		Intent ita = new Intent(SplashActivity.this, ExitActivity.class);
		ita.addCategory(Intent.CATEGORY_HOME);
		// CLEAR_TASK together with NEW_TASK empties the current task, so ExitActivity becomes the
		// only activity in it.
		ita.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_ANIMATION
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(ita);
		SplashActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splass);

		myHandler = new Handler();
		myRunnable = new Runnable() {

			@Override
			public void run() {
				Intent myIntent = new Intent(SplashActivity.this,
						GenesisHenshinBeltActivity.class);
				startActivity(myIntent);
				overridePendingTransition(R.anim.trans_left_in,
						R.anim.trans_left_out);
				insertBelt();
			}
		};
		// The delay is 3000 ms.
		myHandler.postDelayed(myRunnable, 3000);
	}

	private void clearSound() {
		// Released when back is pressed during the sound, or by the completion listener when it ends.
		if(mpSplash != null){
		mpSplash.reset();
		mpSplash.release();
		mpSplash = null;
		}
		
	}

	private void insertBelt(){
		mpSplash = new MediaPlayer();

		Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/"
				+ R.raw.suara_splash);
		try {
			mpSplash.setDataSource(getApplicationContext(), mUri);

			mpSplash.prepare();
			mpSplash.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					clearSound();
					// The splash finishes only once the sound ends. If setDataSource or prepare
					// throws, the error is dropped and this listener is never reached.
					finish();

				}
			});
			mpSplash.start();
		} catch (Exception ex) {

		}
	}
}
