package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YtubeTest {

	@Before
	public void serve() throws Exception {
		// Runs before every test, so the proxy properties are reset even if another test changed
		// them.
		TestSupport.serve();
	}

	/** The results screen for search, as the chart's option4 opens it, once loaded. */
	static YtubeMainActivity results(String search) throws Exception {
		// The search is passed twice: with '+' for spaces in ytubeurl2, so "Mara Vale" becomes
		// "Mara+Vale", and unchanged in ytubesearch for the header.
		Intent intent = new Intent().putExtra("ytubeurl2", search.replace(" ", "+")).putExtra("ytubesearch", search);
		final YtubeMainActivity ytube = Robolectric.buildActivity(YtubeMainActivity.class, intent).setup().get();
		TestSupport.await(() -> ytube.lv1.getAdapter() != null);
		return ytube;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheVideosThatMatch() throws Exception {
		ListView list = results("Paper Lanterns The Quiet Harbour").lv1;
		// The count includes the header row at position 0, so three means two matching videos.
		assertEquals(3, list.getCount());
		TestSupport.layOut(list);
		assertEquals("Paper Lanterns The Quiet Harbour", text(list.getChildAt(0), R.id.ytubeheader));
		final View row = list.getChildAt(1);
		assertEquals("Paper Lanterns (Official Video)", text(row, R.id.title));
		assertEquals("1204518", text(row, R.id.viewCount));
		// The feed carries the length in seconds, so 215 seconds appears as 3 × 60 + 35, that is
		// "3:35".
		assertEquals("3:35", text(row, R.id.duration));
		assertEquals("The Quiet Harbour", text(row, R.id.author));
		// The thumbnail loads after the row is built, so it needs its own wait.
		TestSupport.await(() -> ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null);
	}

	@Test
	public void aSearchThatMatchesNothingListsNoRows() throws Exception {
		// Only the header row remains when nothing matches.
		assertEquals(1, results("Nobody Sings This").lv1.getCount());
	}

	@Test
	public void option1PlaysTheVideo() throws Exception {
		YtubeMainActivity ytube = results("Northern Lights Mara Vale");
		// Position 1 is the first video, because position 0 is the header.
		TestSupport.choose(ytube.lv1, 1, R.id.option1);
		Intent play = shadowOf(ytube).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// The link is the entry's alternate URL, with the feed's &amp; turned back into &.
		assertEquals("http://www.youtube.com/watch?v=nl01&feature=youtube_gdata", play.getDataString());
	}

	@Test
	public void option2KeepsTheVideoAsAFavourite() throws Exception {
		YtubeMainActivity ytube = results("Northern Lights Mara Vale");
		TestSupport.choose(ytube.lv1, 1, R.id.option2);
		MyDroidSQLDatabase database = new MyDroidSQLDatabase(ytube);
		database.open();
		Cursor favourite = database.getSqlLiteDatabase().rawQuery("SELECT videoid, title, link, duration, author FROM favourites", null);
		assertEquals(1, favourite.getCount());
		favourite.moveToFirst();
		// Joining the five columns lets one assertion compare them all; the duration is stored
		// already formatted ("3:18"), not in seconds.
		assertEquals("nl01|Northern Lights (Lyric Video)|http://www.youtube.com/watch?v=nl01&feature=youtube_gdata|3:18|Mara Vale",
				favourite.getString(0) + "|" + favourite.getString(1) + "|" + favourite.getString(2) + "|"
						+ favourite.getString(3) + "|" + favourite.getString(4));
		favourite.close();
		database.close();
	}
}
