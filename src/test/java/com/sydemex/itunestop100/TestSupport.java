/*
 * Shared helpers for the Robolectric tests. serve starts one StubServer for the whole JVM and
 * points HTTP at it, and await pumps the main looper until a condition holds. choose lays a list
 * out, taps a row and hands over to pick, which finds the matching entry in the newest dialog's
 * list.
 */
package com.sydemex.itunestop100;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** What the tests share: the server stand-in, waiting for background loads, context menus. */
final class TestSupport {

	/**
	 * Zero means no server has been started yet, because a started one always reports a real port;
	 * serve is synchronized so that only one is started.
	 */
	private static int port;

	/** Starts the server stand-in on the sample data once and points the JVM's HTTP proxy at it. */
	static synchronized void serve() throws IOException {
		if (port == 0) {
			port = StubServer.start(0, Paths.get("stubs/data")).getAddress().getPort();
		}
		// The properties are set on every call, not just the first, so a test that pointed them
		// elsewhere gets them back.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until done holds: background loads post their results to it. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 10 ms for up to 20 seconds, idling the main looper after each sleep so that
		// posted results get delivered.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lays the list out on a phone-sized screen, so that its rows exist as child views. */
	static void layOut(ListView list) {
		// Zero for both specs means unspecified width and height.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
	}

	/** Taps the row at position, which opens its context menu, and chooses the item menuId there. */
	static void choose(ListView list, int position, int menuId) {
		layOut(list);
		// getChildAt(position) matches only while the list is scrolled to its top, which a fresh
		// layout guarantees.
		list.performItemClick(list.getChildAt(position), position, 0);
		pick(menuId);
	}

	/** Chooses the item menuId in the context menu that is open. */
	static void pick(int menuId) {
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			if (((MenuItem) items.getItemAtPosition(i)).getItemId() == menuId) {
				items.performItemClick(null, i, 0);
				return;
			}
		}
		// A menuId the open menu lacks fails the test instead of tapping nothing.
		throw new AssertionError("no such menu item");
	}
}
