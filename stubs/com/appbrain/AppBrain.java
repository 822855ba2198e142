/*
 * Stand-in for the AppBrain ad SDK, which no registry reachable here serves. It only lets the app's
 * calls run: init does nothing and no interstitial is ever shown.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class AppBrain {

	private static final Ads ADS = new Ads();

	private AppBrain() {
	}

	public static void init(Context context) {
	}

	public static Ads getAds() {
		return ADS;
	}

	public static final class Ads {

		/** Answers false: no ad was shown. */
		public boolean showInterstitial(Activity activity) {
			return false;
		}
	}
}
