/*
 * Opens the preview screen with the three extras the chart sends. It checks the title text, that
 * the video view got the preview URL and is playing, and that the artwork arrives.
 */
package com.sydemex.itunestop100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	@Test
	public void showsTheSongAndPlaysItsPreview() throws Exception {
		// serve runs before the activity is built, since onCreate already starts the artwork
		// download.
		TestSupport.serve();
		Intent intent = new Intent()
				.putExtra("previewurl", "http://a2.mzstatic.com/preview/northern-lights.wav")
				.putExtra("songplay", "Northern Lights - Mara Vale")
				.putExtra("itunesimageurl", "http://a1.mzstatic.com/art/northern-lights.png");
		ItunespreviewActivity preview = Robolectric.buildActivity(ItunespreviewActivity.class, intent).setup().get();

		assertEquals("Northern Lights - Mara Vale", ((TextView) preview.findViewById(R.id.previewtext)).getText().toString());
		VideoView video = (VideoView) preview.findViewById(R.id.videoView);
		assertEquals("http://a2.mzstatic.com/preview/northern-lights.wav", shadowOf(video).getVideoURIString());
		// The start() call in onCreate is what makes isPlaying true here.
		assertTrue(video.isPlaying());
		final ImageView artwork = (ImageView) preview.findViewById(R.id.itunesimage);
		// The artwork loads off the UI thread through ImageLoader, so the test waits for a
		// drawable.
		TestSupport.await(() -> artwork.getDrawable() != null);
	}
}
