/*
 * Stand-in for the analytics library's tracked Activity, which no registry serves: a plain
 * Activity that tracks nothing.
 */
package com.google.android.apps.analytics.easytracking;

import android.app.Activity;

public class TrackedActivity extends Activity {
}
