/*
 * Tests the favourites screen on rows stored through the real YouTube screen rather than inserted
 * by hand. The tests check the rows shown, that option3 removes a video from both the list and the
 * table, and that option1 opens the kept link.
 */
package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private FavouritesActivity favourites;

	/** Two videos kept through the YouTube screen's own option2, then the favourites screen. */
	@Before
	public void keepTwoVideos() throws Exception {
		TestSupport.serve();
		YtubeMainActivity ytube = YtubeTest.results("Paper Lanterns");
		TestSupport.choose(ytube.lv1, 1, R.id.option2);
		TestSupport.choose(ytube.lv1, 2, R.id.option2);
		favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
	}

	/**
	 * Joins a row's title, author and duration with '|' so a row can be compared as one string.
	 * Position 0 is the header, so 1 is the first favourite.
	 */
	private String row(int position) {
		ListView list = (ListView) favourites.findViewById(R.id.listView1);
		TestSupport.layOut(list);
		return ((TextView) list.getChildAt(position).findViewById(R.id.text1)).getText() + "|"
				+ ((TextView) list.getChildAt(position).findViewById(R.id.text2)).getText() + "|"
				+ ((TextView) list.getChildAt(position).findViewById(R.id.text3)).getText();
	}

	@Test
	public void listsTheKeptVideos() {
		// Three counts the header plus the two kept videos.
		assertEquals(3, ((ListView) favourites.findViewById(R.id.listView1)).getCount());
		// Rows come by _id, so the first video kept is listed first.
		assertEquals("Paper Lanterns (Official Video)|The Quiet Harbour|3:35", row(1));
		assertEquals("Paper Lanterns - Live at the Harbour Hall|The Quiet Harbour|4:22", row(2));
	}

	@Test
	public void option3RemovesOne() {
		TestSupport.choose((ListView) favourites.findViewById(R.id.listView1), 1, R.id.option3);
		assertEquals(2, ((ListView) favourites.findViewById(R.id.listView1)).getCount());
		// After position 1 is deleted, the other video moves up to position 1.
		assertEquals("Paper Lanterns - Live at the Harbour Hall|The Quiet Harbour|4:22", row(1));
		MyDroidSQLDatabase database = new MyDroidSQLDatabase(favourites);
		database.open();
		// The table itself now holds one row, so the delete reached the database, not only the
		// list.
		assertEquals(1, DatabaseUtils.queryNumEntries(database.getSqlLiteDatabase(), "favourites"));
		database.close();
	}

	@Test
	public void option1PlaysOne() {
		// Position 2 is the second kept video, so its link is the one played.
		TestSupport.choose((ListView) favourites.findViewById(R.id.listView1), 2, R.id.option1);
		Intent play = shadowOf(favourites).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://www.youtube.com/watch?v=pl02&feature=youtube_gdata", play.getDataString());
	}
}
