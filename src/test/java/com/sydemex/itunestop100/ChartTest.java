/*
 * Robolectric tests of the chart screen, ItunesrssparserActivity. They check the song list and its
 * country header, the toast shown when offline, the context-menu options that start a YouTube
 * search or a preview, and Iadapter's title split. TestSupport.serve runs before each test. loaded
 * opens the United Kingdom chart and waits until the download has given the list an adapter, which
 * the menu tests need before they choose a row.
 */
package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	@Before
	public void serve() throws Exception {
		TestSupport.serve();
	}

	/**
	 * Builds the screen through create, start and resume, with the feed URL and country name as
	 * extras, the same extras the home screen sends.
	 */
	private static ItunesrssparserActivity open(String url, String country) {
		Intent intent = new Intent().putExtra("itunesrssurl", url).putExtra("country", country);
		return Robolectric.buildActivity(ItunesrssparserActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheSongsOfTheFeed() throws Exception {
		ListView list = loaded().lv1;
		// Four counts the header row plus three feed entries.
		assertEquals(4, list.getCount());
		// The rows exist as children only after a layout pass, so the list is laid out before
		// getChildAt.
		TestSupport.layOut(list);
		View header = list.getChildAt(0);
		assertEquals("Top 100 songs of", ((TextView) header.findViewById(R.id.top100songsof)).getText().toString());
		assertEquals("United Kingdom", ((TextView) header.findViewById(R.id.countryname)).getText().toString());
		assertNotNull(((ImageView) header.findViewById(R.id.countryflag)).getDrawable());
		final View row = list.getChildAt(1);
		assertEquals("Paper Lanterns", ((TextView) row.findViewById(R.id.song)).getText().toString());
		assertEquals("The Quiet Harbour", ((TextView) row.findViewById(R.id.artist)).getText().toString());
		// The artwork arrives through ImageLoader off the UI thread, so the test waits for it
		// instead of asserting at once.
		TestSupport.await(() -> ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null);
	}

	@Test
	public void offlineToastsAndLoadsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes AppStatus.isOnline return false.
		shadowOf(cm).setActiveNetworkInfo(null);
		ItunesrssparserActivity chart = open("http://itunes.apple.com/gb/rss/topsongs/limit=100/xml", "United Kingdom");
		assertEquals("Please check your internet connection, you need internet connection to access the Itunes top 100 charts!!!!", ShadowToast.getTextOfLatestToast());
		// No progress dialog means no download was started.
		assertNull(chart.ShowProgress);
	}

	@Test
	public void option4SearchesYoutubeForTheSong() throws Exception {
		ItunesrssparserActivity chart = loaded();
		TestSupport.choose(chart.lv1, 1, R.id.option4);
		Intent search = shadowOf(chart).getNextStartedActivity();
		assertEquals(YtubeMainActivity.class.getName(), search.getComponent().getClassName());
		// Row 1 is "Paper Lanterns - The Quiet Harbour". The search text drops the dash, and the
		// query form also turns spaces into '+'.
		assertEquals("Paper+Lanterns+The+Quiet+Harbour", search.getStringExtra("ytubeurl2"));
		assertEquals("Paper Lanterns The Quiet Harbour", search.getStringExtra("ytubesearch"));
	}

	@Test
	public void option5PlaysThePreview() throws Exception {
		ItunesrssparserActivity chart = loaded();
		// Position 2 is the second feed entry, since the header holds position 0.
		TestSupport.choose(chart.lv1, 2, R.id.option5);
		Intent preview = shadowOf(chart).getNextStartedActivity();
		assertEquals(ItunespreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals("Northern Lights - Mara Vale", preview.getStringExtra("songplay"));
		// The 170-high image, not the 55-high one before it; the enclosure, not the store page.
		assertEquals("http://a1.mzstatic.com/art/northern-lights.png", preview.getStringExtra("itunesimageurl"));
		assertEquals("http://a2.mzstatic.com/preview/northern-lights.wav", preview.getStringExtra("previewurl"));
		// A long press opens the menu for the row pressed, not the row tapped before.
		chart.lv1.getChildAt(1).performLongClick();
		TestSupport.pick(R.id.option5);
		assertEquals("Paper Lanterns - The Quiet Harbour", shadowOf(chart).getNextStartedActivity().getStringExtra("songplay"));
	}

	@Test
	public void rowsSplitTheTitleAtItsLastDash() {
		ArrayList<Ipost> posts = new ArrayList<Ipost>();
		// The first title has two dashes, which checks that the split uses the last one. The
		// second has none, which checks the empty artist.
		for (String title : new String[] {"Song - Part 2 - Artist", "Instrumental"}) {
			Ipost post = new Ipost();
			post.setTitle(title);
			posts.add(post);
		}
		Iadapter adapter = new Iadapter(RuntimeEnvironment.getApplication(), posts);
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		View row = adapter.getView(0, null, list);
		assertEquals("Song - Part 2", ((TextView) row.findViewById(R.id.song)).getText().toString());
		assertEquals("Artist", ((TextView) row.findViewById(R.id.artist)).getText().toString());
		row = adapter.getView(1, null, list);
		assertEquals("Instrumental", ((TextView) row.findViewById(R.id.song)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.artist)).getText().toString());
	}

	private static ItunesrssparserActivity loaded() throws Exception {
		final ItunesrssparserActivity chart = open("http://itunes.apple.com/gb/rss/topsongs/limit=100/xml", "United Kingdom");
		// The adapter is set only when the download finishes, so waiting for it means the feed has
		// been parsed.
		TestSupport.await(() -> chart.lv1.getAdapter() != null);
		return chart;
	}
}
