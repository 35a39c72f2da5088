/*
 * Tests MainMenu under Robolectric: that the launcher reaches it, that face taps play a sound,
 * swap the face and start Fight on the seventeenth tap, and that menu items recolour the screen.
 * Before each test, registerSound gives the wario3 resource a known duration and installs a create
 * listener. The listener collects every ShadowMediaPlayer the activity makes, and soundsPlayed
 * later scans that list, so taps are counted by the players they leave running.
 */
package com.lordevan.midd2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * The URI is built from the package name and the raw resource id, and a player counts in
	 * soundsPlayed only when its data source equals this value.
	 */
	private static final DataSource WARIO3 =
			DataSource.toDataSource("android.resource://com.lordevan.midd2013/" + R.raw.wario3);
	/**
	 * The six faces a tap may show; the tap test checks only that the shown face is one of these,
	 * not which one.
	 */
	private static final List<Integer> FACES = Arrays.asList(R.drawable.mattface, R.drawable.mattfacer,
			R.drawable.mattfacey, R.drawable.mattfacelaugh, R.drawable.mattfacelaughr, R.drawable.mattfacelaughy);

	/**
	 * JUnit makes a new test instance per test, so this list starts empty each time and is filled
	 * only by the create listener.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void registerSound() {
		// The host's decoder knows the sound, as a device's would.
		ShadowMediaPlayer.addMediaInfo(WARIO3, new ShadowMediaPlayer.MediaInfo(300, 0));
		// Every MediaPlayer created from now on has its shadow recorded here, whatever data source
		// it later gets.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/**
	 * Counts the recorded players that have the wario3 source and are still in STARTED state, so a
	 * player that was stopped, reset or never started is not counted.
	 */
	private int soundsPlayed() {
		int n = 0;
		for (ShadowMediaPlayer p : players) {
			if (WARIO3.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
				n++;
			}
		}
		return n;
	}

	private static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void launcherStartsMainMenuWithTitleAndFace() {
		// Asking the package manager for the package's launch intent checks that MainMenu is the
		// declared launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lordevan.midd2013");
		assertEquals(MainMenu.class.getName(), launch.getComponent().getClassName());
		MainMenu main = Robolectric.buildActivity(MainMenu.class, launch).setup().get();
		assertEquals("Tap Me", ((TextView) main.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals(R.drawable.mattface, resId(((ImageView) main.findViewById(R.id.imgMattFace)).getDrawable()));
	}

	@Test
	public void tapsPlaySoundSwapFaceAndStartFightOnTheSeventeenth() {
		MainMenu main = Robolectric.buildActivity(MainMenu.class).setup().get();
		ImageView face = main.findViewById(R.id.imgMattFace);
		TextView title = main.findViewById(R.id.txtTitle);
		// Expected pattern: the title reads "Tap Me" after tap 1 and "(Keep) Tap Me" from tap 2
		// on, and only tap 17 queues Fight.
		for (int tap = 1; tap <= 17; tap++) {
			face.performClick();
			assertEquals(tap, soundsPlayed());
			assertTrue(FACES.contains(resId(face.getDrawable())));
			assertEquals(tap == 1 ? "Tap Me" : "(Keep) Tap Me", title.getText().toString());
			// Reading the queue here empties it, so each pass sees only what its own tap started.
			Intent started = shadowOf(main).getNextStartedActivity();
			if (tap < 17) {
				assertNull(started);
			} else {
				assertEquals(Fight.class.getName(), started.getComponent().getClassName());
			}
		}
		// An eighteenth tap leaves the count at 17, so no new sound is left playing, yet it queues
		// Fight again.
		face.performClick();
		assertEquals(17, soundsPlayed());
		assertEquals(Fight.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuItemsRecolourTheScreenAndSwapTheFace() {
		MainMenu main = Robolectric.buildActivity(MainMenu.class).setup().get();
		ImageView face = main.findViewById(R.id.imgMattFace);
		View root = main.findViewById(R.id.txtTitle).getRootView();
		// This is the menu built during setup, and its items are checked in order.
		Menu menu = shadowOf(main).getOptionsMenu();
		assertEquals(3, menu.size());
		assertEquals("Settings", menu.getItem(0).getTitle().toString());
		assertEquals("Piss", menu.getItem(1).getTitle().toString());
		assertEquals("iShill", menu.getItem(2).getTitle().toString());

		Drawable background = root.getBackground();
		// Settings leaves the default face, and the background stays the same object, so the
		// screen is not recoloured.
		shadowOf(main).clickMenuItem(menu.getItem(0).getItemId());
		assertEquals(R.drawable.mattface, resId(face.getDrawable()));
		assertSame(background, root.getBackground());

		shadowOf(main).clickMenuItem(menu.getItem(1).getItemId());
		assertEquals(R.drawable.mattfacey, resId(face.getDrawable()));
		// 0xffffff00 is opaque yellow in ARGB, paired with the mattfacey face.
		assertEquals(0xffffff00, ((ColorDrawable) root.getBackground()).getColor());

		shadowOf(main).clickMenuItem(menu.getItem(2).getItemId());
		assertEquals(R.drawable.mattfacer, resId(face.getDrawable()));
		// 0xffff0000 is opaque red, paired with the mattfacer face.
		assertEquals(0xffff0000, ((ColorDrawable) root.getBackground()).getColor());
	}
}
