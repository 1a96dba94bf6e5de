/*
 * Tests the launcher splash: when it opens the belt screen, when it finishes, and how back stops
 * both.
 */
package velraria.henshinbelt.genesisdrives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Before
	public void setUp() {
		// Gives the splash sound its 100 ms length and records its load in played.
		Phone.tellSoundLengths();
	}

	@Test
	public void opensTheBeltAfterThreeSecondsAndFinishesWhenItsSoundEnds() throws Exception {
		Activity splash = Phone.launch();
		Phone.idle(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());

		// At 3000 ms the belt starts, with the trans_left_in animation and the splash sound
		// loaded, yet the splash stays open.
		Phone.idle(100);
		Phone.next(splash, GenesisHenshinBeltActivity.class);
		assertEquals(R.anim.trans_left_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(Phone.sounds(R.raw.suara_splash), Phone.played);
		assertFalse(splash.isFinishing());

		// It finishes when the 100 ms splash sound ends, at 3100 ms.
		Phone.idle(100);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backCancelsTheStartAndClosesTheApp() throws Exception {
		Activity splash = Phone.launch();
		Phone.pressBack(splash);
		assertTrue(Phone.next(splash, ExitActivity.class).isFinishing());

		Phone.idle(3000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Three seconds on, the belt was never started and the splash sound never loaded.
		assertTrue(Phone.played.isEmpty());
	}
}
