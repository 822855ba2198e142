/*
 * Downloads a bitmap from a URL on AsyncTask's thread pool and shows it in an ImageView. The
 * view's tag holds the URL that the view currently wants: load writes the tag before starting the
 * task, and onPostExecute sets the bitmap only if the tag still matches. When a recycled view is
 * rebound to another URL, the late results for its old URL are dropped.
 */
package com.sydemex.itunestop100;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a picture off the UI thread and shows it in an ImageView, unless the view has been
 * given another URL meanwhile (a recycled list row).
 */
class ImageLoader extends AsyncTask<String, Void, Bitmap> {

	private final ImageView imageView;
	private final String url;

	private ImageLoader(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}

	static void load(String url, ImageView imageView) {
		// A list binds its visible rows again on every layout; a row keeps what it has or awaits.
		if (url != null && url.equals(imageView.getTag())) {
			return;
		}
		// The old picture is cleared at once, so a reused view never shows another entry's image
		// while this one downloads.
		imageView.setImageDrawable(null);
		imageView.setTag(url);
		// THREAD_POOL_EXECUTOR lets several row pictures download at the same time rather than one
		// after another.
		new ImageLoader(imageView, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected Bitmap doInBackground(String... unused) {
		try (InputStream in = new URL(url).openStream()) {
			// A failed read or an undecodable stream gives null, which onPostExecute ignores, and
			// the view stays blank.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null && url.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
