/*
 * Binds each chart entry to a row that shows song, artist and artwork. A recycled row view is
 * reused when the list passes one in, and every field below is overwritten for the new entry.
 */
package com.sydemex.itunestop100;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Chart rows: an entry title "Song - Artist" shows as song and artist, beside its artwork.
 */
public class Iadapter extends ArrayAdapter<Ipost> {

	private final LayoutInflater inflater;

	public Iadapter(Context context, ArrayList<Ipost> posts) {
		super(context, R.layout.itunes_row, posts);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reusing convertView keeps one inflated layout per visible row instead of inflating one
		// per bind.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.itunes_row, parent, false);
		Ipost post = getItem(position);
		// Example: in "Song - Part 2 - Artist" the last " - " starts at index 13, so the song is
		// "Song - Part 2" and the artist starts at 16, giving "Artist". A title with no " - "
		// shows whole as the song, with an empty artist.
		String title = post.getTitle();
		// The song is the part before the last " - ", the artist the part after it.
		int dash = title.lastIndexOf(" - ");
		((TextView) row.findViewById(R.id.song)).setText(dash < 0 ? title : title.substring(0, dash));
		((TextView) row.findViewById(R.id.artist)).setText(dash < 0 ? "" : title.substring(dash + 3));
		// This runs on every bind. ImageLoader skips the download when this view already waits for
		// or shows the same URL.
		ImageLoader.load(post.getThumbnailurl(), (ImageView) row.findViewById(R.id.thumbnail));
		return row;
	}
}
