/*
 * Drives the Fight and Fight15 story screens under Robolectric and checks each one's nine pages of
 * text and pictures. It also checks that only the ninth tap on Next starts Fight2. Both tests
 * share readsThroughToFight2, which takes the expected picture for pages 0 to 8 as varargs, so
 * each test only lists its own picture sequence. The Fight15 test first checks its options menu,
 * then hands the same activity to the helper.
 */
package com.lordevan.midd2013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FightTest {

	/**
	 * Index 0 is the text shown on opening, and indexes 1 to 8 are reached by taps one to eight;
	 * both activities must show this same text.
	 */
	private static final String[] PAGES = {
		"Let me tell you a story... A story about the boy who became the worlds biggest lordevan...",
		"It all began long ago. In a time before the world even knew what a lordevan was. But there was one, one that knew how to be lordevan.",
		"We were friends. We spent all of our time together. It was a magical time. One could say that we were... well.. nevermind.",
		"But then one day, he discovered his love for model trains. Oh he loved playing with his model trains. He would play with them for hours.",
		"He... he left me for those trains. It wasn't right what he did to me... He shouldn't have done what he did...",
		"And he STOLE my limited edition Thomas the Tank Engine figurine. That was my entire retirement plan! It was worth hundreds!",
		"That little bastard ruined me! I will make him pay for what he has done to me!",
		"He ruined my life. But I will take my revenge. I've built a horde of hideous zombies that I plan to use to destroy him.",
		"ONCE AND FOR ALL!",
	};

	/**
	 * Checks the opening page, then taps Next through pages 1 to 8, checking each page's text and
	 * picture, then taps once more and opens the screen that the ninth tap starts.
	 */
	private static void readsThroughToFight2(Activity story, int... pictures) {
		TextView text = story.findViewById(R.id.txtTitan);
		ImageView picture = story.findViewById(R.id.imgviewTitan);
		Button next = story.findViewById(R.id.btnTitanNext);
		assertEquals("Next", next.getText().toString());
		assertEquals(PAGES[0], text.getText().toString());
		// Pictures are compared by the resource id each drawable was loaded from, so callers pass
		// R.drawable ids, and they must pass at least nine of them.
		assertEquals(pictures[0], shadowOf(picture.getDrawable()).getCreatedFromResId());
		for (int page = 1; page <= 8; page++) {
			next.performClick();
			assertEquals(PAGES[page], text.getText().toString());
			// The "page N" message tells which tap produced the wrong picture.
			assertEquals("page " + page, pictures[page], shadowOf(picture.getDrawable()).getCreatedFromResId());
			// getNextStartedActivity removes the intent it returns, so null here proves that this
			// tap started nothing.
			assertNull(shadowOf(story).getNextStartedActivity());
		}
		next.performClick();
		// The intent the ninth tap queued is reused to build Fight2, so Fight2 starts the way the
		// story launched it.
		Intent started = shadowOf(story).getNextStartedActivity();
		assertEquals(Fight2.class.getName(), started.getComponent().getClassName());
		Fight2 fight2 = Robolectric.buildActivity(Fight2.class, started).setup().get();
		// A single child under the content frame shows that setContentView put one layout there.
		assertEquals(1, ((ViewGroup) fight2.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void fightSetsAPictureFromPageTwoAndOpensFight2() {
		// Fight keeps the original picture on pages 0 and 1, then steps through the titan pictures
		// and ends back on matt_titan_zed at page 8.
		int original = R.drawable.original;
		readsThroughToFight2(Robolectric.buildActivity(Fight.class).setup().get(), original, original,
				R.drawable.matt_titan_zed, R.drawable.matt_titan_25, R.drawable.matt_titan_half,
				R.drawable.matt_titan_75, R.drawable.matt_titan_full, R.drawable.titan, R.drawable.matt_titan_zed);
	}

	@Test
	public void fight15KeepsTheLayoutsPictureUntilPageSixAndOpensFight2() {
		Fight15 story = Robolectric.buildActivity(Fight15.class).setup().get();
		// The options menu is built by calling onCreateOptionsMenu directly on a fresh RoboMenu,
		// which must return true and hold only the Settings item.
		RoboMenu menu = new RoboMenu(story);
		assertTrue(story.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		int original = R.drawable.original;
		// Fight15 shows the original picture on pages 0 to 5, then matt_titan_zed, titan and
		// matt_titan_zed on pages 6 to 8.
		readsThroughToFight2(story, original, original, original, original, original, original,
				R.drawable.matt_titan_zed, R.drawable.titan, R.drawable.matt_titan_zed);
	}
}
