/*
 * Takes a song or artist typed into an auto-complete box, which suggests entries from a string
 * array resource. On Go, it starts the YouTube results screen and passes the text twice: once with
 * each space turned into '+' for the feed query, and once as typed for the results header.
 */
package com.sydemex.itunestop100;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

/**
 * Searches YouTube for a typed song or artist, with artist names as suggestions.
 */
public class SearchYoutubeActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		final AutoCompleteTextView songorartist = (AutoCompleteTextView) findViewById(R.id.autocomplete_songorartist);
		songorartist.setAdapter(new ArrayAdapter<String>(this, R.layout.search_list_item,
				getResources().getStringArray(R.array.search_array1)));

		findViewById(R.id.button_go).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchstring = songorartist.getText().toString();
				// Blank or whitespace-only input only shows a toast and starts nothing.
				if (searchstring.trim().length() == 0) {
					Toast.makeText(SearchYoutubeActivity.this, "Please enter a song or artist", Toast.LENGTH_LONG).show();
					return;
				}
				// The same two extras as the chart's option4 sends.
				Intent ytubeintent = new Intent(SearchYoutubeActivity.this, YtubeMainActivity.class);
				// Only spaces are replaced: "Song Artist" becomes "Song+Artist", and every other
				// character reaches the feed URL as typed.
				ytubeintent.putExtra("ytubeurl2", searchstring.replace(" ", "+"));
				ytubeintent.putExtra("ytubesearch", searchstring);
				startActivity(ytubeintent);
			}
		});
	}
}
