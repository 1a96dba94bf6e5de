package velraria.henshinbelt.genesisdrives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part in the tests: it starts the app, tells the media player how long each sound is and presses back. */
final class Phone {
	/** Every sound the app loaded, in order. */
	static final List<DataSource> played = new ArrayList<DataSource>();
	/** Every media player the app made. */
	static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	private Phone() {
	}

	/** Each sound lasts 100 ms. */
	static void tellSoundLengths() {
		played.clear();
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Starts the manifest's LAUNCHER activity. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that {@code from} asked for last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The belt screen as the splash opens it. */
	static GenesisHenshinBeltActivity belt() throws ClassNotFoundException {
		Activity splash = launch();
		idle(3000);
		return next(splash, GenesisHenshinBeltActivity.class);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static boolean anyPlaying() {
		for (MediaPlayer player : players) {
			if (player.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	/** The sounds of the players that the app has not released yet, in the order it made them. */
	static List<DataSource> held() {
		List<DataSource> held = new ArrayList<DataSource>();
		for (MediaPlayer player : players) {
			if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
				held.add(shadowOf(player).getDataSource());
			}
		}
		return held;
	}

	/** How many times the app logged this message under this tag. */
	static int logs(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}

	/** The last sounds the app loaded were these, in this order. */
	static void assertPlayedLast(int... rawIds) {
		int size = played.size();
		assertEquals(sounds(rawIds), played.subList(Math.max(0, size - rawIds.length), size));
	}

	static List<DataSource> sounds(int... rawIds) {
		List<DataSource> sounds = new ArrayList<DataSource>();
		for (int id : rawIds) {
			sounds.add(DataSource.toDataSource("android.resource://velraria.henshinbelt.genesisdrives/" + id));
		}
		return sounds;
	}
}
