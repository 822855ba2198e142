/*
 * Shows a song's title and artwork and streams its preview in a VideoView with playback controls.
 * All of these come from intent extras.
 */
package com.sydemex.itunestop100;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

/**
 * Plays one song's preview (previewurl) under its title (songplay) and artwork (itunesimageurl).
 */
public class ItunespreviewActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itunespreview);

		Bundle extras = getIntent().getExtras();
		// Without extras, nothing is bound, and the screen keeps its empty layout.
		if (extras != null) {
			((TextView) findViewById(R.id.previewtext)).setText(extras.getString("songplay"));
			ImageLoader.load(extras.getString("itunesimageurl"), (ImageView) findViewById(R.id.itunesimage));

			VideoView videoView = (VideoView) findViewById(R.id.videoView);
			// The MediaController gives the user pause and seek controls over the video.
			videoView.setMediaController(new MediaController(this));
			videoView.setVideoURI(Uri.parse(extras.getString("previewurl")));
			videoView.start();
		}
	}
}
