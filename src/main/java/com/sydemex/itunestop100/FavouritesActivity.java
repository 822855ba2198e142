/*
 * Lists the rows of the favourites table, and a tap or long press on a row opens a context menu to
 * play that video or delete it. The database helper is opened in onResume and closed in onPause,
 * so every query and delete here runs between those two calls. showFavourites rebuilds the shared
 * favourites list from the table and notifies the adapter. The context menu finds its entry in
 * that list by list position, shifted by the header.
 */
package com.sydemex.itunestop100;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The videos kept from the YouTube screen; each row's context menu plays or removes one.
 */
public class FavouritesActivity extends TrackedActivity {

	/**
	 * The order matters: showFavourites stores cursor column i under key COLUMNS[i]. _id and link
	 * are kept in each map for delete and play, although no view shows them.
	 */
	private static final String[] COLUMNS = {"_id", "title", "author", "duration", "link"};

	private MyDroidSQLDatabase myDroidSQLDatabase;
	private final ArrayList<HashMap<String, String>> favourites = new ArrayList<HashMap<String, String>>();
	private SimpleAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favouriteslist);
		myDroidSQLDatabase = new MyDroidSQLDatabase(this);

		ListView lv1 = (ListView) findViewById(R.id.listView1);
		// The header is not selectable, and at position 0 it moves every favourite to its list
		// index plus one.
		lv1.addHeaderView(getLayoutInflater().inflate(R.layout.favourites_header, lv1, false), null, false);
		adapter = new SimpleAdapter(this, favourites, R.layout.favourites_row,
				new String[] {"title", "author", "duration"}, new int[] {R.id.text1, R.id.text2, R.id.text3});
		lv1.setAdapter(adapter);
		registerForContextMenu(lv1);
		// A plain tap opens the same menu that a long press opens, for the tapped row.
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openContextMenu(view);
			}
		});
	}

	/** Opened on every return to this screen, as the home screen does, and closed in onPause. */
	@Override
	protected void onResume() {
		myDroidSQLDatabase.open();
		showFavourites();
		super.onResume();
	}

	@Override
	protected void onPause() {
		myDroidSQLDatabase.close();
		super.onPause();
	}

	private void showFavourites() {
		// It is cleared first, so a reload after a delete or a resume doesn't append the rows a
		// second time.
		favourites.clear();
		// Rows come ascending by _id.
		Cursor cursor = myDroidSQLDatabase.getSqlLiteDatabase().query("favourites", COLUMNS, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			HashMap<String, String> favourite = new HashMap<String, String>();
			for (int i = 0; i < COLUMNS.length; i++) {
				favourite.put(COLUMNS[i], cursor.getString(i));
			}
			favourites.add(favourite);
		}
		cursor.close();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Select Options");
		getMenuInflater().inflate(R.menu.favourite_context, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The header row takes list position 0.
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1;
		HashMap<String, String> favourite = favourites.get(position);
		switch (item.getItemId()) {
			case R.id.option1:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(favourite.get("link"))));
				return true;
			case R.id.option3:
				// It deletes by the row's _id, then reloads from the table so list positions match
				// the table again.
				myDroidSQLDatabase.getSqlLiteDatabase().delete("favourites", "_id = ?", new String[] {favourite.get("_id")});
				showFavourites();
				return true;
			default:
				return super.onContextItemSelected(item);
		}
	}
}
