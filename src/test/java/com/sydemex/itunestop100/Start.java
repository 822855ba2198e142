/*
 * Builds the launcher activity through Robolectric's full lifecycle and renders its decor view
 * into an off-screen bitmap. A row chosen on the command line is then clicked, and the chart
 * activity is rebuilt from the intent Robolectric recorded. The test polls the main looper twice,
 * first for the chart list's adapter and then for the second row's artwork, before drawing that
 * screen as well. The 480 by 800 size is shared by the layout and the bitmap.
 */
package com.sydemex.itunestop100;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not part of the test run: opens the launcher screen under
 * Robolectric and saves it as target/screen.png. With -Drow=N it then taps row N and saves the
 * chart screen as target/chart.png, fetched through the server stand-in on -Dstub.port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ItunesTop100Activity home = Robolectric.buildActivity(ItunesTop100Activity.class).setup().get();
		save(home, "target/screen.png");

		String row = System.getProperty("row");
		if (row != null) {
			// The proxy must be set before the chart activity is built, since its feed then loads
			// in the background over plain HTTP; without -Dstub.port it points at port 8080.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", System.getProperty("stub.port", "8080"));
			// A row that is not a number throws NumberFormatException here; the null view is
			// passed straight through to the item click.
			home.getListView().performItemClick(null, Integer.parseInt(row), 0);
			// Robolectric records the intent rather than launching anything, so the chart activity
			// is built from it by hand.
			Intent chartIntent = shadowOf(home).getNextStartedActivity();
			final ItunesrssparserActivity chart = Robolectric.buildActivity(ItunesrssparserActivity.class, chartIntent).setup().get();
			TestSupport.await(() -> chart.lv1.getAdapter() != null);
			// The list needs a layout pass before its rows exist as child views, and getChildAt(1)
			// below is null until then.
			layOut(chart);
			// The rows' artwork loads once the rows exist.
			TestSupport.await(() -> ((ImageView) chart.lv1.getChildAt(1).findViewById(R.id.thumbnail)).getDrawable() != null);
			save(chart, "target/chart.png");
		}
	}

	/**
	 * Exact measure specs fix the screen at the bitmap's own 480 by 800, so the drawing fills it
	 * with nothing clipped or left blank.
	 */
	private static View layOut(Activity activity) {
		View screen = activity.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		return screen;
	}

	private static void save(Activity activity, String path) throws Exception {
		View screen = layOut(activity);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// An existing file is overwritten, and a missing target directory makes FileOutputStream
		// throw.
		try (OutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + path);
	}
}
