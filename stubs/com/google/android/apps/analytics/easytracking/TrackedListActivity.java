/*
 * Stand-in for the analytics library's tracked ListActivity, which no registry serves: a plain
 * ListActivity that tracks nothing.
 */
package com.google.android.apps.analytics.easytracking;

import android.app.ListActivity;

public class TrackedListActivity extends ListActivity {
}
