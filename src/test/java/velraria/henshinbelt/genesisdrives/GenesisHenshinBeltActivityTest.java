/*
 * Drives the belt screen in Robolectric by clicking its views and advancing the main looper, then
 * checks images, visibility, enabled state and the sounds the screen loaded. Each sound lasts 100
 * ms under Phone, so Phone.idle(100) lets one end and its completion step run, while Phone.idle(0)
 * runs only what is already due. The helpers build on each other: pick opens the grid and chooses
 * a cell, insertAndLock waits out the insert sound and then locks, and henshin fires the tunnel.
 * Ads and analytics are checked by counting log lines.
 */
package velraria.henshinbelt.genesisdrives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.ArrayList;
import java.util.List;

import velraria.henshinbelt.genesisdrives.util.DataCollection;

@RunWith(RobolectricTestRunner.class)
public class GenesisHenshinBeltActivityTest {
	private GenesisHenshinBeltActivity belt;

	@Before
	public void setUp() throws Exception {
		// Comes before Phone.belt so the splash's own sound already gets the 100 ms length; the
		// clears after it drop that sound and its player, so each test sees only what it causes.
		Phone.tellSoundLengths();
		belt = Phone.belt();
		Phone.played.clear();
		Phone.players.clear();
	}

	private View view(int id) {
		return belt.findViewById(id);
	}

	private void tap(int id) {
		// performClick runs the listener even on a disabled view, so this check stops a test from
		// pressing a control a user could not.
		assertTrue(view(id).isEnabled());
		view(id).performClick();
	}

	private void pick(int position) {
		tap(R.id.ic_lockseed);
		// Runs what is pending on the main looper so the grid is laid out before getChildAt reads
		// a cell.
		Phone.idle(0);
		GridView grid = (GridView) view(R.id.lvGrid);
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	private void assertImage(int drawableId, int viewId) {
		assertEquals(drawableId, shadowOf(((ImageView) view(viewId)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void choosingALockseedShowsItAndPlaysItsIntro() {
		tap(R.id.ic_lockseed);
		Phone.idle(0);
		GridView grid = (GridView) view(R.id.lvGrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(7, grid.getCount());
		View cell = grid.getChildAt(4);
		assertEquals("ULTRAMAN ZERO BEYOND", ((TextView) cell.findViewById(R.id.tv_grid)).getText().toString());

		grid.performItemClick(cell, 4, 4);
		assertEquals(View.GONE, grid.getVisibility());
		assertImage(R.drawable.ic_gls_melon_energy, R.id.ic_lockseed);
		assertImage(R.drawable.im_energy_melon_close, R.id.im_lockseed);
		assertImage(R.drawable.im_lock_open, R.id.im_panel);
		assertEquals(View.VISIBLE, view(R.id.im_panel).getVisibility());
		assertEquals(Phone.sounds(R.raw.insert_melon_energy), Phone.played);
		// The lockseed control stays off while the 100 ms insert sound plays and comes back when
		// it ends.
		assertFalse(view(R.id.rl_lockseed).isEnabled());
		Phone.idle(100);
		assertTrue(view(R.id.rl_lockseed).isEnabled());
	}

	private void insertAndLock(int position) {
		pick(position);
		// Waits out the 100 ms insert sound, since locking is off until then.
		Phone.idle(100);
		tap(R.id.rl_lockseed);
	}

	/** The henshin: soda, belt, finish sound; the tunnel is enabled again when it ends. */
	private void henshin() {
		tap(R.id.rl_tunel);
		Phone.idle(0);
		Phone.idle(100);
	}

	@Test
	public void lockingLoopsTheWaitingSoundAndUnlockingStopsIt() {
		pick(4);
		Phone.idle(100);
		assertFalse(view(R.id.rl_tunel).isEnabled());
		tap(R.id.rl_lockseed);
		assertImage(R.drawable.im_lock_close, R.id.im_panel);
		assertTrue(view(R.id.rl_tunel).isEnabled());
		// 250 ms covers the button sound (0 to 100 ms) and two rounds of the waiting sound (100 to
		// 200, 200 to 300), which is loaded again each time it ends.
		Phone.idle(250);
		assertEquals(Phone.sounds(R.raw.insert_melon_energy, R.raw.sou_insert_button, R.raw.sou_waiting_henshin,
				R.raw.sou_waiting_henshin), Phone.played);

		tap(R.id.rl_lockseed);
		assertImage(R.drawable.im_lock_open, R.id.im_panel);
		assertFalse(view(R.id.rl_tunel).isEnabled());
		Phone.idle(500);
		// Unlocking swaps the waiting loop for the insert sound; after 500 ms nothing plays and
		// only that player is not released.
		Phone.assertPlayedLast(R.raw.sou_waiting_henshin, R.raw.sou_insert);
		assertFalse(Phone.anyPlaying());
		assertEquals(Phone.sounds(R.raw.sou_insert), Phone.held());

		// Closed, then another pick before any henshin: it comes in open, as the panel shows.
		tap(R.id.rl_lockseed);
		pick(2);
		assertFalse(view(R.id.rl_tunel).isEnabled());
		Phone.idle(100);
		tap(R.id.rl_lockseed);
		assertImage(R.drawable.im_lock_close, R.id.im_panel);
	}

	@Test
	public void henshinPlaysTheSodaThenTheFinishAndEnablesTheTunnelAgain() {
		insertAndLock(4);
		tap(R.id.rl_tunel);
		assertFalse(view(R.id.rl_tunel).isEnabled());
		assertEquals(View.GONE, view(R.id.im_soda).getVisibility());
		assertNotNull(view(R.id.im_belt_left).getAnimation());

		Phone.idle(0);
		Phone.assertPlayedLast(R.raw.sou_waiting_henshin, R.raw.sou_soda, R.raw.henshin_finish_melon_energy);
		assertEquals(View.VISIBLE, view(R.id.im_soda).getVisibility());
		assertImage(R.drawable.im_color_melon, R.id.im_soda);
		assertImage(R.drawable.im_energy_melon_open, R.id.im_lockseed);
		assertFalse(view(R.id.rl_tunel).isEnabled());
		Phone.idle(100);
		assertTrue(view(R.id.rl_tunel).isEnabled());
	}

	@Test
	public void attacksAlternateTheSquashAndSparkingChains() {
		insertAndLock(4);
		henshin();
		int[][] chains = {
				{ R.raw.attack_1_squash_melon_energy, R.raw.attack_1_squash_melon_energy_efect },
				{ R.raw.attack_3_sparking_melon_energy, R.raw.attack_3_sparking_melon_energy_efect },
				{ R.raw.attack_1_squash_melon_energy, R.raw.attack_1_squash_melon_energy_efect } };
		for (int[] chain : chains) {
			tap(R.id.rl_tunel);
			assertFalse(view(R.id.rl_tunel).isEnabled());
			Phone.idle(0);
			// Each tap loads four sounds within idle(0), and the attack kind switches from squash
			// to sparking and back.
			Phone.assertPlayedLast(R.raw.sou_sparking_1a, R.raw.lockseed_melon_energy, chain[0], chain[1]);
			assertTrue(view(R.id.rl_tunel).isEnabled());
		}
		// Three players stay unreleased: the button sound, the soda and the last squash effect.
		assertEquals(Phone.sounds(R.raw.sou_insert_button, R.raw.sou_soda, R.raw.attack_1_squash_melon_energy_efect),
				Phone.held());
	}

	@Test
	public void changingTheLockseedAfterAHenshinTakesTheOldOneOutFirst() {
		insertAndLock(4);
		henshin();
		// After a henshin a new pick first takes the old item out: its closed image shows, the
		// tunnel goes off and every sound stops.
		pick(2);
		assertImage(R.drawable.im_energy_melon_close, R.id.im_lockseed);
		assertEquals(View.GONE, view(R.id.im_soda).getVisibility());
		assertFalse(view(R.id.rl_tunel).isEnabled());
		assertFalse(Phone.anyPlaying());

		// The new item comes in at 1250 ms: at 1249 the last load is still the old finish sound.
		Phone.idle(1249);
		Phone.assertPlayedLast(R.raw.henshin_finish_melon_energy);
		Phone.idle(1);
		assertImage(R.drawable.im_energy_lemon_close, R.id.im_lockseed);
		Phone.assertPlayedLast(R.raw.insert_lemon_energy);
	}

	@Test
	public void logoResetsTheScreen() {
		insertAndLock(4);
		henshin();
		tap(R.id.rl_tunel);
		tap(R.id.iv_logo);
		assertFalse(Phone.anyPlaying());
		for (int id : new int[] { R.id.lvGrid, R.id.im_lockseed, R.id.im_panel, R.id.im_soda }) {
			assertEquals(View.GONE, view(id).getVisibility());
		}
		assertFalse(view(R.id.rl_tunel).isEnabled());
		assertFalse(view(R.id.rl_lockseed).isEnabled());

		// After the reset the pick inserts at once, with no 1250 ms take-out, and no interstitial
		// shows in the next ten seconds.
		pick(2);
		Phone.assertPlayedLast(R.raw.insert_lemon_energy);
		Phone.idle(10000);
		assertEquals(0, Phone.logs("AdBuddiz", "showAd"));
	}

	@Test
	public void shareOpensAChooserForTheAppText() {
		tap(R.id.rl_share);
		Intent chooser = shadowOf(belt).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Genesis Henshin Belt", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Check out ~ Genesis Henshin Belt ~ : in belt-apps.example", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void ringtoneButtonOpensTheRingtoneScreen() {
		tap(R.id.rl_ringtone);
		Phone.next(belt, RingtoneActivity.class);
		assertEquals(R.anim.trans_left_in, shadowOf(belt).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void backClosesTheGridFirstThenStopsTheSoundAndClosesTheApp() throws Exception {
		// A second belt screen, so the test can see closing the app finish screens other than the
		// one that got back.
		GenesisHenshinBeltActivity other = Phone.belt();
		tap(R.id.ic_lockseed);
		Phone.pressBack(belt);
		assertEquals(View.GONE, view(R.id.lvGrid).getVisibility());
		assertFalse(belt.isFinishing());

		insertAndLock(4);
		Phone.idle(200);
		Phone.pressBack(belt);
		assertFalse(Phone.anyPlaying());
		assertTrue(belt.isFinishing());
		// Creating the started ExitActivity runs its onCreate, which finishes every belt screen,
		// other included.
		assertTrue(Phone.next(belt, ExitActivity.class).isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void startSendsItsScreenViewHidesTheEmptyBannerAndInstallsTheCrashHandler() throws Exception {
		assertEquals(1, Phone.logs("GAv4", "screenview Genesis Belt UA-00000000-0"));
		assertEquals(View.GONE, view(R.id.adView).getVisibility());
		assertEquals(1, Phone.logs("AdView", "loadAd banner"));

		// The system's handler, which ends the process: a crash still reaches it.
		List<Throwable> ended = new ArrayList<Throwable>();
		// Set before a new belt is made, since setUp's belt already installed its handler before
		// this test could set one.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended.add(e));
		Phone.belt();
		UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof GenesisHenshinBeltActivity.MyUncaughtExceptionHandler);
		Throwable crash = new IllegalStateException("a crash made by the test");
		handler.uncaughtException(Thread.currentThread(), crash);
		assertEquals(List.of(crash), ended);
		// Clears the default handler so the test's lambda does not stay installed for later tests
		// in the same process.
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	@Test
	public void interstitialComesTenSecondsAfterAHenshinUnlessTheGridOpens() {
		insertAndLock(4);
		henshin();
		// henshin() returns 100 ms after the tunnel tap, so the ad comes 10 100 ms after the tap:
		// none at 9999, one at 10 000.
		Phone.idle(9999);
		assertEquals(0, Phone.logs("AdBuddiz", "showAd"));
		Phone.idle(1);
		assertEquals(1, Phone.logs("AdBuddiz", "showAd"));

		pick(2);
		Phone.idle(1250);
		Phone.idle(100);
		tap(R.id.rl_lockseed);
		henshin();
		// Opening the grid keeps this second henshin's interstitial from showing: the count stays
		// at one.
		tap(R.id.ic_lockseed);
		Phone.idle(10000);
		assertEquals(1, Phone.logs("AdBuddiz", "showAd"));
	}

	@Test
	public void panelAndSodaFollowTheItem() throws Exception {
		int[][] cases = { // position, open panel, closed panel, soda
				{ 6, R.drawable.im_lock_open_dragon_fruit, R.drawable.im_lock_close_dragon_fruit, R.raw.sou_soda_ice },
				{ 1, R.drawable.im_lock_open_dark, R.drawable.im_lock_close_dark, R.raw.sou_soda },
				{ 3, R.drawable.im_lock_open, R.drawable.im_lock_close, R.raw.sou_one_more } };
		for (int[] c : cases) {
			// A fresh belt per case, so each item goes in with no earlier henshin and no take-out
			// delay.
			belt = Phone.belt();
			pick(c[0]);
			assertImage(c[1], R.id.im_panel);
			Phone.idle(100);
			tap(R.id.rl_lockseed);
			assertImage(c[2], R.id.im_panel);
			tap(R.id.rl_tunel);
			Phone.idle(0);
			// played keeps growing across cases; assertPlayedLast checks only its tail: the item's
			// soda sound, then its finish sound.
			Phone.assertPlayedLast(c[3], DataCollection.soundLockseedFinish[c[0]]);
		}
	}
}
