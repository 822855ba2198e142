/*
 * Shows YouTube search results for a query passed in the intent. onCreate builds the header and,
 * when online, shows a progress dialog and starts loadingTask on the search feed URL. The task
 * parses the Atom feed off the UI thread with VideoHandler, which appends one map per entry to
 * videoList. onPostExecute then binds that list, loads thumbnails through ImageLoader, dismisses
 * the dialog and registers the context menu, whose options play an entry's link or insert its
 * fields into the favourites table. ShowProgress must exist before loadingTask is constructed,
 * because the constructor hooks the dialog's cancel to the task.
 */
package com.sydemex.itunestop100;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.easytracking.TrackedActivity;
import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * YouTube videos for a search (ytubeurl2, '+' for spaces), loaded from the search feed in the
 * background like the chart; each row's context menu plays the video or keeps it as a favourite.
 */
public class YtubeMainActivity extends TrackedActivity {

	/**
	 * Matching this namespace keeps a title element from another namespace inside an entry from
	 * overwriting the video's title.
	 */
	private static final String ATOM = "http://www.w3.org/2005/Atom";

	String ytubeurl2 = "";
	String ytubesearch = "";

	/** One map a video: videoid, title, link, duration (m:ss), author, thumbnail, viewCount. */
	public ArrayList<HashMap<String, String>> videoList = new ArrayList<HashMap<String, String>>();

	ProgressDialog ShowProgress;
	ListView lv1;

	/** Reads the GData entries of the feed into videoList. */
	class VideoHandler extends DefaultHandler {
		private HashMap<String, String> video;
		private StringBuilder chars = new StringBuilder();

		@Override
		public void startElement(String uri, String localName, String qName, Attributes atts) {
			// The buffer restarts at every start tag, so at an end tag it holds only the text
			// since the last start tag. For leaf elements such as title, name or videoid, that
			// text is exactly their content.
			chars = new StringBuilder();
			if (localName.equals("entry")) {
				video = new HashMap<String, String>();
			}
			// Elements outside an entry, such as the feed's own title, author and links, are
			// skipped because video is null there.
			if (video == null) {
				return;
			}
			if (localName.equals("link") && "alternate".equals(atts.getValue("rel"))) {
				video.put("link", atts.getValue("href"));
			}
			// Only the first thumbnail of an entry is kept, and later ones are ignored.
			if (localName.equals("thumbnail") && !video.containsKey("thumbnail")) {
				video.put("thumbnail", atts.getValue("url"));
			}
			if (localName.equals("duration")) {
				// Example: seconds="215" gives 215 / 60 = 3 and 215 % 60 = 35, shown as "3:35". A
				// missing or non-numeric attribute throws, which ends the parse inside
				// doInBackground.
				int seconds = Integer.parseInt(atts.getValue("seconds"));
				video.put("duration", String.format("%d:%02d", seconds / 60, seconds % 60));
			}
			if (localName.equals("statistics")) {
				video.put("viewCount", atts.getValue("viewCount"));
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			if (video == null) {
				return;
			}
			if (localName.equals("title") && uri.equals(ATOM)) {
				video.put("title", chars.toString());
			}
			// Any name element inside an entry sets author, and a later one overwrites an earlier
			// one.
			if (localName.equals("name")) {
				video.put("author", chars.toString());
			}
			if (localName.equals("videoid")) {
				video.put("videoid", chars.toString());
			}
			// An entry is added only when its end tag arrives, so a parse that stops midway leaves
			// the entries already finished in videoList.
			if (localName.equals("entry")) {
				videoList.add(video);
				video = null;
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			chars.append(ch, start, length);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ytubelist);

		Bundle extras = getIntent().getExtras();
		// Without extras, nothing is set up, not even lv1, and no load starts.
		if (extras != null) {
			ytubeurl2 = extras.getString("ytubeurl2");
			ytubesearch = extras.getString("ytubesearch");

			lv1 = (ListView) findViewById(R.id.listView1);
			View header = getLayoutInflater().inflate(R.layout.ytube_header, lv1, false);
			((TextView) header.findViewById(R.id.ytubeheader)).setText(ytubesearch);
			// The header is not selectable and takes position 0, which is why the context menu
			// subtracts one.
			lv1.addHeaderView(header, null, false);

			// When offline, only a toast appears: ShowProgress stays null, no task starts, and the
			// list never gets an adapter.
			if (AppStatus.getInstance(this).isOnline(this)) {
				ShowProgress = ProgressDialog.show(this, "", "Connecting to Internet. Please wait...", true);
				// Example: the search "Song Artist" arrives as ytubeurl2 "Song+Artist" and is
				// fetched from ...videos?q=Song+Artist&v=2.
				new loadingTask().execute("http://gdata.youtube.com/feeds/api/videos?q=" + ytubeurl2 + "&v=2");
			} else {
				Toast.makeText(this, "Please check your internet connection, you need internet connection to search YouTube!!!!", Toast.LENGTH_LONG).show();
			}

			lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					openContextMenu(view);
				}
			});
		}
	}

	/** Cancelling the progress dialog cancels the load; no list is shown then. */
	class loadingTask extends AsyncTask<String, Void, String> {

		loadingTask() {
			// This runs on the UI thread when the task is built, so ShowProgress must already be
			// showing. cancel(true) also interrupts the thread that runs doInBackground.
			ShowProgress.setCancelable(true);
			ShowProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);
				}
			});
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Namespace awareness makes localName the bare element name and uri its namespace,
				// which VideoHandler needs to tell the Atom title apart.
				spf.setNamespaceAware(true);
				try (InputStream in = new URL(params[0]).openStream()) {
					spf.newSAXParser().parse(in, new VideoHandler());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// null marks a failed or partial load, and the empty string marks success. Entries
				// parsed before the failure stay in videoList.
				return null;
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// The adapter is bound even after a failure, so whatever was parsed is still shown
			// above the toast.
			SimpleAdapter adapter = new SimpleAdapter(YtubeMainActivity.this, videoList, R.layout.ytube_row,
					new String[] {"title", "viewCount", "duration", "author", "thumbnail"},
					new int[] {R.id.title, R.id.viewCount, R.id.duration, R.id.author, R.id.thumbnail});
			adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
				@Override
				public boolean setViewValue(View view, Object data, String text) {
					// Returning false lets SimpleAdapter bind the text fields itself. The
					// thumbnail view instead receives its URL string through ImageLoader.
					if (view.getId() != R.id.thumbnail) {
						return false;
					}
					ImageLoader.load(text, (ImageView) view);
					return true;
				}
			});
			lv1.setAdapter(adapter);
			ShowProgress.dismiss();
			if (result == null) {
				Toast.makeText(YtubeMainActivity.this, "The YouTube results could not be loaded in full, please try again later.", Toast.LENGTH_LONG).show();
			}
			// The menu is registered only after the list is bound.
			registerForContextMenu(lv1);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Select Options");
		getMenuInflater().inflate(R.menu.context_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The header row takes list position 0.
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1;
		HashMap<String, String> video = videoList.get(position);
		switch (item.getItemId()) {
			case R.id.option1:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.get("link"))));
				return true;
			case R.id.option2:
				ContentValues values = new ContentValues();
				// These are the five fields that the favourites table stores besides _id, so
				// thumbnail and viewCount are not kept.
				for (String column : new String[] {"videoid", "title", "link", "duration", "author"}) {
					values.put(column, video.get(column));
				}
				// A helper is opened and closed just for this insert, since this screen holds no
				// database open otherwise.
				MyDroidSQLDatabase myDroidSQLDatabase = new MyDroidSQLDatabase(this);
				myDroidSQLDatabase.open();
				myDroidSQLDatabase.getSqlLiteDatabase().insert("favourites", null, values);
				myDroidSQLDatabase.close();
				Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
				return true;
			default:
				return super.onContextItemSelected(item);
		}
	}
}
