/*
 * Tests the home screen, ItunesTop100Activity: its list of 33 countries with flags, a tapped
 * country opening its chart with feed URL and name, and the search, favourites, share and rate
 * buttons. It also checks the question asked before exit, and that the database has the favourites
 * table with the expected columns.
 */
package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * JUnit builds a new test instance per test, so every test gets a freshly created and resumed
	 * activity.
	 */
	private final ActivityController<ItunesTop100Activity> controller =
			Robolectric.buildActivity(ItunesTop100Activity.class).setup();
	private final ItunesTop100Activity home = controller.get();

	@Test
	public void listsTheCountriesWithTheirFlags() {
		ListView list = home.getListView();
		assertEquals(33, list.getAdapter().getCount());
		// The layout is tall enough for all 33 rows to be children at once, so index 31 can be
		// read directly.
		list.layout(0, 0, 480, 8000);
		android.view.View row = list.getChildAt(31);
		assertEquals("United Kingdom", ((TextView) row.findViewById(R.id.countryname)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.countryflag)).getDrawable());
	}

	@Test
	public void aTappedRowOpensItsChart() {
		ListView list = home.getListView();
		// Position 31 is the United Kingdom row checked above, so its chart gets the gb feed.
		list.performItemClick(null, 31, 31);
		Intent chart = shadowOf(home).getNextStartedActivity();
		assertEquals(ItunesrssparserActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals("http://itunes.apple.com/gb/rss/topsongs/limit=100/xml", chart.getStringExtra("itunesrssurl"));
		assertEquals("United Kingdom", chart.getStringExtra("country"));
	}

	@Test
	public void searchAndFavouritesButtonsOpenTheirScreens() {
		home.findViewById(R.id.searchbutton).performClick();
		assertEquals(SearchYoutubeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity consumes each intent it returns, so this check sees only the
		// favourites start.
		home.findViewById(R.id.favouritesbutton).performClick();
		assertEquals(FavouritesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheTextThroughAChooser() {
		home.findViewById(R.id.sharebutton).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Itunes Top 100 songs of 33 countries"));
	}

	@Test
	public void rateOpensTheStorePage() {
		home.findViewById(R.id.ratebutton).performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.sydemex.itunestop100", market.getDataString());
	}

	@Test
	public void backAsksBeforeExiting() {
		home.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work that the click posted before the dialog state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		// The negative button only closes the dialog, and the activity keeps running.
		assertFalse(home.isFinishing());

		home.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void theDatabaseIsMadeWithTheFavouritesTable() {
		MyDroidSQLDatabase database = new MyDroidSQLDatabase(home);
		database.open();
		Cursor columns = database.getSqlLiteDatabase().rawQuery("PRAGMA table_info(favourites)", null);
		StringBuilder names = new StringBuilder();
		while (columns.moveToNext()) {
			names.append(columns.getString(1)).append(' ');
		}
		columns.close();
		database.close();
		assertEquals("_id videoid title link duration author ", names.toString());
	}
}
