/*
 * Tests the YouTube search screen. Typed text goes to the results screen both with spaces as '+'
 * and as typed, and empty input only shows a toast.
 */
package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Each test gets its own activity, so each starts with an empty box.
	 */
	private final SearchYoutubeActivity search = Robolectric.buildActivity(SearchYoutubeActivity.class).setup().get();

	@Test
	public void goSearchesYoutubeForTheTypedText() {
		((AutoCompleteTextView) search.findViewById(R.id.autocomplete_songorartist)).setText("Song Artist");
		search.findViewById(R.id.button_go).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(YtubeMainActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("Song+Artist", results.getStringExtra("ytubeurl2"));
		assertEquals("Song Artist", results.getStringExtra("ytubesearch"));
	}

	@Test
	public void goWithNothingTypedOnlyToasts() {
		search.findViewById(R.id.button_go).performClick();
		assertEquals("Please enter a song or artist", ShadowToast.getTextOfLatestToast());
		// A null next-started intent shows that no screen was launched.
		assertNull(shadowOf(search).getNextStartedActivity());
	}
}
