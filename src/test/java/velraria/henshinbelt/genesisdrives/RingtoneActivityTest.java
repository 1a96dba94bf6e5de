/*
 * Tests the ringtone screen reached from the belt's ringtone button: the grid, the preview a tap
 * plays, the long-press dialog that saves a sound as the ringtone, back, and ads. setUp registers
 * a small content provider under the MediaStore authority that keeps the last inserted values and
 * answers with row 7, or null when the same file comes again. Each save is then checked on disk
 * under external storage, in the provider's record, in the system ringtone setting and in the
 * toast.
 */
package velraria.henshinbelt.genesisdrives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import velraria.henshinbelt.genesisdrives.util.DataCollection;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {
	private RingtoneActivity screen;
	private GridView grid;
	/** What the phone's MediaStore was given. */
	private ContentValues inserted;
	/**
	 * The uri the provider's insert returned last, null when it refused the row.
	 */
	private Uri insertedAs;

	@Before
	public void setUp() throws Exception {
		Phone.tellSoundLengths();
		// Reached through the belt's button, so the screen starts from the intent the app itself
		// sends.
		GenesisHenshinBeltActivity belt = Phone.belt();
		belt.findViewById(R.id.rl_ringtone).performClick();
		screen = Phone.next(belt, RingtoneActivity.class);
		grid = screen.findViewById(R.id.lvGrid);
		// A legacy phone's MediaStore, which takes the _data column that Robolectric's own refuses.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			@Override
			public Uri insert(Uri uri, ContentValues values) {
				// Like that MediaStore, it takes no second row for the same file.
				boolean again = inserted != null && inserted.get(MediaStore.MediaColumns.DATA).equals(values.get(MediaStore.MediaColumns.DATA));
				inserted = values;
				// Row 7 is arbitrary: the tests compare the ringtone setting with insertedAs, not
				// with a fixed number.
				insertedAs = again ? null : ContentUris.withAppendedId(uri, 7);
				return insertedAs;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				return null;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
	}

	/** Taps the cell and gives the player that the app made for its preview. */
	private MediaPlayer tapItem(int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Each preview makes a new player, so the last one made belongs to this tap.
		return Phone.players.get(Phone.players.size() - 1);
	}

	private AlertDialog longPressItem(int position) {
		View cell = grid.getChildAt(position);
		float x = cell.getLeft() + cell.getWidth() / 2f;
		float y = cell.getTop() + cell.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// 700 ms between down and up outlasts the platform's long-press timeout, so the gesture
		// counts as a long press, not a tap.
		Phone.idle(700);
		grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirmation", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private File saved(int position) {
		// Where a save lands: a fixed folder under external storage, the file named by the sound's
		// raw resource id plus .mp3.
		return new File(Environment.getExternalStorageDirectory(),
				"Kamen Rider Audio/Genesis Henshin Belt/" + DataCollection.soundRingtone[position] + ".mp3");
	}

	@Test
	public void gridShowsEveryRingtoneAndATapPreviewsIt() {
		assertEquals(56, grid.getCount());
		// Read from the adapter, since cell 55 need not be laid out as a child of the grid.
		View last = grid.getAdapter().getView(55, null, grid);
		assertEquals("START", ((TextView) last.findViewById(R.id.tv_grid)).getText().toString());

		MediaPlayer first = tapItem(2);
		Phone.assertPlayedLast(DataCollection.soundRingtone[2]);
		assertTrue(first.isPlaying());
		// A second tap stops the first preview and releases its player before loading the new
		// sound.
		tapItem(5);
		assertFalse(first.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		Phone.assertPlayedLast(DataCollection.soundRingtone[5]);
	}

	@Test
	public void yesCopiesTheSoundAndMakesItTheRingtone() throws Exception {
		longPressItem(3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click left pending before the checks.
		Phone.idle(0);

		try (InputStream raw = screen.getResources().openRawResource(DataCollection.soundRingtone[3])) {
			// The saved file holds exactly the bytes of the raw resource.
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved(3).toPath()));
		}
		assertEquals(DataCollection.nameRingtone[3], inserted.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals(saved(3).getAbsolutePath(), inserted.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("Genesis Henshin Belt", inserted.getAsString(MediaStore.Audio.Media.ARTIST));
		assertTrue(inserted.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		// The system ringtone now points at the row the insert returned.
		assertEquals(insertedAs.toString(), Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE));
		assertEquals("Success set ringtone.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedCopyOrSettingIsToldAndLeavesTheRingtoneAsItWas() throws Exception {
		ContentResolver resolver = screen.getContentResolver();
		Settings.System.putString(resolver, Settings.System.RINGTONE, "content://media/internal/audio/media/1");
		// A directory at the file's path makes the copy fail.
		saved(4).mkdirs();
		longPressItem(4).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle(0);
		// With the copy failed, nothing reaches MediaStore and the earlier ringtone stays.
		assertNull(inserted);
		assertEquals("content://media/internal/audio/media/1", Settings.System.getString(resolver, Settings.System.RINGTONE));
		assertEquals("Failed set ringtone.", ShadowToast.getTextOfLatestToast());

		longPressItem(3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle(0);
		String first = Settings.System.getString(resolver, Settings.System.RINGTONE);
		assertEquals("Success set ringtone.", ShadowToast.getTextOfLatestToast());
		// A second save of the same item is refused by the provider; the app reports failure and
		// keeps the first ringtone.
		longPressItem(3).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle(0);
		assertEquals(first, Settings.System.getString(resolver, Settings.System.RINGTONE));
		assertEquals("Failed set ringtone.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noOnlyClosesTheDialog() {
		AlertDialog dialog = longPressItem(3);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Phone.idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(saved(3).exists());
		assertNull(inserted);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backButtonAndKeyStopThePreviewAndReturn() throws Exception {
		for (boolean key : new boolean[] { false, true }) {
			// A fresh screen each round, since the first round finishes it.
			setUp();
			MediaPlayer preview = tapItem(0);
			if (key) {
				Phone.pressBack(screen);
			} else {
				screen.findViewById(R.id.rl_back).performClick();
			}
			assertFalse(preview.isPlaying());
			assertTrue(screen.isFinishing());
			// Leaving uses the trans_right_in enter animation.
			assertEquals(R.anim.trans_right_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
		}
	}

	@Test
	public void startSendsItsScreenViewAndPutsTheRevMobBannerInPlace() {
		assertEquals(1, Phone.logs("GAv4", "screenview Ringtone Genesis UA-00000000-0"));
		// The banner sits as the first child of bannerView.
		View banner = ((android.view.ViewGroup) screen.findViewById(R.id.bannerView)).getChildAt(0);
		assertTrue(banner instanceof com.revmob.ads.banner.RevMobBanner);
	}

	@Test
	public void adsComeAtTheFifteenthAndTwentyFifthPreviewOnly() {
		// Forty previews of one sound: the interstitial load is logged once from the 15th tap on,
		// the video request once from the 25th, each video request is matched by one fullscreen
		// show, and no further ads come by the 40th.
		for (int tap = 1; tap <= 40; tap++) {
			tapItem(0);
			int interstitials = Phone.logs("InterstitialAd", "loadAd " + screen.getString(R.string.ad_unit_id_native));
			int videos = Phone.logs("RevMob", "request video");
			assertEquals(tap >= 15 ? 1 : 0, interstitials);
			assertEquals(tap >= 25 ? 1 : 0, videos);
			assertEquals(videos, Phone.logs("RevMob", "show fullscreen"));
		}
	}
}
