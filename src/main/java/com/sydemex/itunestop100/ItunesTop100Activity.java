/*
 * Shows a list of 33 countries, each with a flag, and opens a chosen country's top-songs RSS feed
 * in ItunesrssparserActivity. During onCreate, the class reads the names in the country string
 * array and adds one row map per recognised name to a static list. A SimpleAdapter then binds that
 * list to the screen, and the four buttons are wired to the search screen, the favourites screen,
 * a share chooser and the market page. onListItemClick maps the tapped position to a feed URL and
 * country name by fixed position, so the row order built in onCreate must match that mapping. The
 * database helper is opened in onCreate and onResume and closed in onPause, and the back key
 * either shows an interstitial or asks for confirmation before finishing.
 */
package com.sydemex.itunestop100;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.appbrain.AppBrain;
import com.google.android.apps.analytics.easytracking.TrackedListActivity;
import com.sydemex.itunestop100.dao.MyDroidSQLDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * setListAdapter and onListItemClick are inherited list-screen hooks, and the class depends on
 * both: the first receives the adapter built in onCreate, and the second is overridden to launch
 * the chart for a tapped row.
 */
public class ItunesTop100Activity extends TrackedListActivity {


/**
 * Opened in onCreate, reopened in onResume and closed in onPause, so its open state follows the
 * activity's visible lifetime. The methods shown here only open and close it.
 */
private MyDroidSQLDatabase	myDroidSQLDatabase;
/**
 * Static, so there is one list per loaded class, not one per activity instance. The adapter
 * receives this same object, and onCreate clears it first so rows from an earlier instance are not
 * shown again.
 */
static final ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();


        /** Called when the activity is first created. */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The superclass runs its own creation work before any of the setup below.
            super.onCreate(savedInstanceState);
        	//AppBrain initiated before setContentview
    		AppBrain.init(this);
            
            // The layout must be set before the findViewById calls further down. Otherwise they
            // find no buttons, and the casts and setOnClickListener calls fail on null.
            setContentView(R.layout.main);

            
            // The helper is built with this activity as its context and opened at once, before the
            // list and buttons are set up.
            myDroidSQLDatabase = new MyDroidSQLDatabase(this);
            myDroidSQLDatabase.open();

    		// The order of this array decides the order of the rows. Each entry is compared by
    		// name in the loop below.
    		String[] country = getResources().getStringArray(R.array.country);
    		
    		// Without this clear, recreating the activity (for example after a rotation or
    		// relaunch) would append another full set of rows to those left in the static list,
    		// and every country would appear twice.
    		if(list.size()>0){
    			list.clear();
    		}
    		
    		
    		
    		//List item			
    		
    		for (int i = 0; i < country.length; i++) {	
    			
    			
    				// Every entry is tested against all 33 names with separate ifs, not else-ifs.
    				// Because the names differ, each entry still adds at most one row. An entry
    				// that matches none of them, such as "USA", adds no row, and an entry listed
    				// twice adds two identical rows.
    				if( country[i].equalsIgnoreCase("Australia")){
    					
    					// The shown name comes from this literal, not from the array text, so an
    					// entry spelled "AUSTRALIA" still appears as "Australia".
    					String countryname = "Australia";
    					
    					// Each row gets a fresh map whose four keys are the same four keys named
    					// in the adapter's from-array below. A key spelled differently would leave
    					// its view unbound.
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             // The drawable id is autoboxed into an Integer, which SimpleAdapter
    		             // treats as an image resource id when the target view is an ImageView.
    		             temp.put("countryflag",R.drawable.australia_flag_png);
    		        	 // The two placeholder keys hold empty strings, so the views they map to
    		        	 // get no content from the data.
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 // Rows are appended in array order, so a row's index here is the position
    		        	 // that onListItemClick later receives for it.
    		        	 list.add(temp);
    	        
    		
    		
    					}
    			
    				if( country[i].equalsIgnoreCase("Austria")){
    					
    					String countryname = "Austria";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.austria_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				if( country[i].equalsIgnoreCase("Belgium")){
    					
    					String countryname = "Belgium";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.belgium_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Brazil")){
    					
    					String countryname = "Brazil";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.brazil_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Canada")){
    					
    					String countryname = "Canada";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.canada_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Cyprus")){
    					
    					String countryname = "Cyprus";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.cyprus_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				// The two-word name must match including its space. The flag drawable's name
    				// does not follow the full country name.
    				if( country[i].equalsIgnoreCase("Czech Republic")){
    					
    					String countryname = "Czech Republic";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.czech_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Denmark")){
    					
    					String countryname = "Denmark";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.denmark_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				if( country[i].equalsIgnoreCase("Finland")){
    					
    					String countryname = "Finland";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.finland_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				if( country[i].equalsIgnoreCase("France")){
    					
    					String countryname = "France";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.france_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				if( country[i].equalsIgnoreCase("Germany")){
    					
    					String countryname = "Germany";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.germany_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Greece")){
    					
    					String countryname = "Greece";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.greece_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Ireland")){
    					
    					String countryname = "Ireland";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.ireland_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Italy")){
    					
    					String countryname = "Italy";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.italy_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Japan")){
    					
    					String countryname = "Japan";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.japan_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Latvia")){
    					
    					String countryname = "Latvia";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.latvia_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Lithuania")){
    					
    					String countryname = "Lithuania";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.lithuania_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Luxembourg")){
    					
    					String countryname = "Luxembourg";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.luxembourg_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				if( country[i].equalsIgnoreCase("Malta")){
    					
    					String countryname = "Malta";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.malta_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Mexico")){
    					
    					String countryname = "Mexico";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.mexico_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				
    				if( country[i].equalsIgnoreCase("Netherlands")){
    					
    					String countryname = "Netherlands";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.netherlands_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				
    				// As with other multi-word names, "NewZealand" without the space would not
    				// match and would add no row.
    				if( country[i].equalsIgnoreCase("New Zealand")){
    					
    					String countryname = "New Zealand";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.newzealand_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Norway")){
    					
    					String countryname = "Norway";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.norway_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Poland")){
    					
    					String countryname = "Poland";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.poland_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Portugal")){
    					
    					String countryname = "Portugal";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.portugal_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Romania")){
    					
    					String countryname = "Romania";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.romania_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Slovakia")){
    					
    					String countryname = "Slovakia";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.slovakia_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Slovenia")){
    					
    					String countryname = "Slovenia";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.slovenia_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Spain")){
    					
    					String countryname = "Spain";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.spain_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				if( country[i].equalsIgnoreCase("Sweden")){
    					
    					String countryname = "Sweden";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.sweden_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				// The flag drawable for this row is not named after the country's full name,
    				// so the drawable name cannot be derived from the display name.
    				if( country[i].equalsIgnoreCase("Switzerland")){
    					
    					String countryname = "Switzerland";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.swiss_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				// The array entry must equal this exact text, case aside, or no row is added.
    				if( country[i].equalsIgnoreCase("United Kingdom")){
    					
    					String countryname = "United Kingdom";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.uk_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				// Only the full name matches here; a shortened entry in the array produces no
    				// row for this country.
    				if( country[i].equalsIgnoreCase("United States of America")){
    					
    					String countryname = "United States of America";
    					
    					HashMap<String, Object> temp = new HashMap<String, Object>();
    		             temp.put("countryflag",R.drawable.us_flag_png);
    		        	 temp.put("dummyname", "");
    		        	 temp.put("dummyname2", "");
    		        	 temp.put("countryname", countryname);
    		        	 list.add(temp);
    	        
    		
    		
    					}
    				
    				
    				
    				
    			
    			
    		}
    		
           

    		// The from-keys and to-ids are paired by index: countryflag goes to R.id.countryflag,
    		// dummyname to R.id.dummyname, and so on. The two arrays must keep the same length and
    		// order. The adapter reads the static list each time it draws rows.
    		SimpleAdapter adapter = new SimpleAdapter(this,
    		list,
    		R.layout.main_row, 
    		new String[] {"countryflag","dummyname", "dummyname2","countryname"}, 
    		new int[] {R.id.countryflag,R.id.dummyname,R.id.dummyname2,R.id.countryname });
    		
    		// After this call the list view shows one row per map in the list, in list order, and
    		// taps on those rows arrive at onListItemClick.
    		setListAdapter(adapter);
     	   
     	   

    		
    		
    		// Each button is looked up in the layout set above. A missing id gives null here, and
    		// the next call then throws a NullPointerException.
    		Button searchButton = (Button) findViewById(R.id.searchbutton);
    		searchButton.setOnClickListener(new View.OnClickListener() {

    		   @Override
    	       public void onClick(View v) {
    	       
    	           // This is an explicit intent with no extras; the search screen is started on
    	           // top of this one, and back returns here.
    	           Intent searchintent = new Intent(ItunesTop100Activity.this, SearchYoutubeActivity.class);
    	           startActivity(searchintent);
    	    } 
    	    });
    		
    		Button favButton = (Button) findViewById(R.id.favouritesbutton);
    		favButton.setOnClickListener(new View.OnClickListener() {

    		   @Override
    	       public void onClick(View v) {
    	       
    	           // This is also an explicit intent with no extras; the favourites screen opens
    	           // on top of this list.
    	           Intent searchintent = new Intent(ItunesTop100Activity.this, FavouritesActivity.class);
    	           startActivity(searchintent);
    	    } 
    	    });
    		
    		Button shareButton = (Button) findViewById(R.id.sharebutton);
    		 
    		shareButton.setOnClickListener(new View.OnClickListener() {
    		 
    		 @Override
    		 public void onClick(View arg0) {
    		  // Delegates to shareIt, which builds the send intent and shows the chooser.
    		  shareIt();
    		  

    		  
    		 }
    		 
    		});
    		
    		
    		
    		
    		Button ratetheapp = (Button) findViewById(R.id.ratebutton);
    	    ratetheapp.setOnClickListener(new View.OnClickListener() {
    	  	
    	     @Override
    	 public void onClick(View v) {
    	  
    	   // The market scheme URI names this app's package, so the store opens this app's own
    	   // details page.
    	   Intent marketIntent = new Intent(Intent.ACTION_VIEW,
    	      Uri.parse("market://details?id=com.sydemex.itunestop100"));
    	   // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
    	   // CLEAR_WHEN_TASK_RESET drops it from this task when the task is reset from the
    	   // launcher.
    	   marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
    	      | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    	   // If no installed app handles the market scheme, startActivity throws
    	   // ActivityNotFoundException; this handler does not catch it.
    	   startActivity(marketIntent);
    	 }
    	});
    		

        }
/**
 * Builds a plain-text ACTION_SEND intent with a fixed body and subject, and lets the user choose
 * the receiving app through a chooser.
 */
private void shareIt() {
	Intent sharingIntent = new Intent(Intent.ACTION_SEND);


 // The text/plain type limits the chooser to apps that accept plain text.
 sharingIntent.setType("text/plain");
 
 // The message is a fixed literal, so it does not change with the rows actually shown.
 String shareBody = "Just installed this amazing Music app (Itunes Top 100 with song preview and music videos) from Android Market. I am absolutely loving it, I am sure you will love it too.It is the best app to discover new Music by tracking the Itunes Top 100 songs of 33 countries.It does not stop with that, you can watch the audio preview of your favourite tracks and also the youtube videos.It does not get better than this...download and enjoy";
 
 // The body goes in EXTRA_TEXT and the subject line in EXTRA_SUBJECT; the receiving app decides
 // which of them it uses.
 sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Fantastic Android Music app - Itunes Top 100 with song preview and music videos");
 // Wrapping the intent in createChooser shows the picker every time, titled "Share via", instead
 // of reusing a remembered default app.
 startActivity(Intent.createChooser(sharingIntent, "Share via"));
	
}

        
       
        /**
         * Maps the tapped position straight to a hard-coded feed URL and country name, ignoring
         * the row's map. The mapping is right only when the array lists the 33 names once each, in
         * this order. For example, if Brazil were missing from the array, the Canada row would sit
         * at position 3 and open the Brazil feed labelled "Brazil".
         */
        @Override 
        public void onListItemClick(ListView l, View v, int position, long id) { 
        	// The superclass handler runs first; the chart launch follows.
        	super.onListItemClick(l, v, position, id);
        	
        	// The branches are separate ifs on distinct values, so at most one fires. A position
        	// outside 0 to 32 matches none, and the tap does nothing.
        	if(position==0){
	        	// Each feed URL differs only in the store code in the path. limit=100 sets the
	        	// number of songs requested, and the trailing segment asks for XML.
	        	String ichartslink = "http://itunes.apple.com/au/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Australia";
	       	 	// This explicit intent names the parser activity directly, so no other app can
	       	 	// receive the feed request.
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	// The URL and the country name are passed under the literal keys "itunesrssurl"
	       	 	// and "country". No shared constant exists, so the key text itself is what the two
	       	 	// screens agree on.
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	// The parser screen opens on top of this list, and back returns to the list.
	       	 	startActivity(ichartsintent);
	        	
        	}
        	
        	// Same shape as position 0, with only the store code and the name changed; every later
        	// branch follows this pattern.
        	if(position==1){
	        	String ichartslink = "http://itunes.apple.com/at/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Austria";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==2){
	        	String ichartslink = "http://itunes.apple.com/be/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Belgium";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==3){
	        	String ichartslink = "http://itunes.apple.com/br/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Brazil";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==4){
	        	String ichartslink = "http://itunes.apple.com/ca/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Canada";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==5){
	        	String ichartslink = "http://itunes.apple.com/cy/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Cyprus";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==6){
	        	String ichartslink = "http://itunes.apple.com/cz/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Czech Republic";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==7){
	        	String ichartslink = "http://itunes.apple.com/dk/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Denmark";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==8){
	        	String ichartslink = "http://itunes.apple.com/fi/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Finland";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==9){
	        	String ichartslink = "http://itunes.apple.com/fr/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "France";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==10){
	        	String ichartslink = "http://itunes.apple.com/de/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Germany";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==11){
	        	String ichartslink = "http://itunes.apple.com/gr/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Greece";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==12){
	        	String ichartslink = "http://itunes.apple.com/ie/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Ireland";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==13){
	        	String ichartslink = "http://itunes.apple.com/it/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Italy";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==14){
	        	String ichartslink = "http://itunes.apple.com/jp/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Japan";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==15){
	        	String ichartslink = "http://itunes.apple.com/lv/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Latvia";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==16){
	        	String ichartslink = "http://itunes.apple.com/lt/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Lithuania";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==17){
	        	String ichartslink = "http://itunes.apple.com/lu/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Luxembourg";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==18){
	        	String ichartslink = "http://itunes.apple.com/mt/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Malta";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==19){
	        	String ichartslink = "http://itunes.apple.com/mx/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Mexico";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==20){
	        	String ichartslink = "http://itunes.apple.com/nl/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Netherlands";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==21){
	        	String ichartslink = "http://itunes.apple.com/nz/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "New Zealand";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==22){
	        	String ichartslink = "http://itunes.apple.com/no/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Norway";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==23){
	        	String ichartslink = "http://itunes.apple.com/pl/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Poland";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==24){
	        	String ichartslink = "http://itunes.apple.com/pt/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Portugal";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==25){
	        	String ichartslink = "http://itunes.apple.com/ro/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Romania";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==26){
	        	String ichartslink = "http://itunes.apple.com/sk/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Slovakia";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==27){
	        	String ichartslink = "http://itunes.apple.com/si/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Slovenia";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==28){
	        	String ichartslink = "http://itunes.apple.com/es/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Spain";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==29){
	        	String ichartslink = "http://itunes.apple.com/se/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Sweden";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==30){
	        	String ichartslink = "http://itunes.apple.com/ch/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "Switzerland";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	if(position==31){
	        	// This branch uses the store code gb, not an abbreviation of the display name, so
	        	// a path code cannot be derived from the name shown in the row.
	        	String ichartslink = "http://itunes.apple.com/gb/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "United Kingdom";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	
        	// Position 32 is the last branch, the 33rd row counting from zero; a list longer than
        	// 33 rows leaves its extra rows with no action.
        	if(position==32){
	        	String ichartslink = "http://itunes.apple.com/us/rss/topsongs/limit=100/xml";
	       	 	String ichartscountry = "United States of America";
	       	 	Intent ichartsintent = new Intent(ItunesTop100Activity.this,ItunesrssparserActivity.class); 
	       	 	ichartsintent.putExtra("itunesrssurl", ichartslink);
	       	 	ichartsintent.putExtra("country", ichartscountry); 
	       	 	startActivity(ichartsintent);
	        	
        	}
        	
}
        
        
        
        /**
         * Runs after onCreate on first start and again each time the activity returns to the
         * foreground after onPause.
         */
        @Override
    	protected void onResume()
    	{
     	   // The database is reopened before the superclass's resume work runs, undoing the close
     	   // done in onPause.
     	   myDroidSQLDatabase.open();//Open up the database for reading data
     	   super.onResume();
    	}

    	/**
    	 * This is the counterpart of onResume: every pause closes the helper, and the next resume
    	 * reopens it.
    	 */
    	@Override
    	protected void onPause()
    	{
     	   // The close happens before the superclass's pause work runs.
     	   myDroidSQLDatabase.close();//Close the database now that our activity has been paused
     	   super.onPause();
    	}

	 
	 
    	/**
    	 * Routes the back key to onBackPressed on platforms older than ECLAIR; on later platforms
    	 * the framework calls onBackPressed itself.
    	 */
    	@Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // This allows us to override the back button event
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
                // Requiring a repeat count of 0 means a held back key acts once, instead of firing
                // the exit flow again for each auto-repeat event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // Take care of calling this method on earlier versions of 
                    // the platform where it doesn't exist.
                    onBackPressed();
                    // The base class would finish the activity past the exit dialog.
                    return true;
                }
            }

            // Every other key event goes to the base class, so other keys keep their default
            // handling.
            return super.onKeyDown(keyCode, event);
        }
         
        /**
         * Decides how the user leaves the app: if an interstitial is shown, the activity finishes
         * at once; if not, a Yes/No dialog asks first.
         */
        @Override
        public void onBackPressed() {
            // This will be called either automatically for you on 2.0
            // or later, or by the code above on earlier versions of the
            // platform.
        	
        	
        	boolean show = AppBrain.getAds().showInterstitial(this);
	    	// A false result means no interstitial appeared, so the confirmation dialog is used
	    	// instead.
	    	if (!show) {
	    	// The builder is bound to this activity, so the dialog appears over this screen.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	// setCancelable(false) means the back key cannot dismiss the dialog; only Yes or No
	    	// closes it.
	    	builder.setMessage("Are you sure you want to exit?")
	    	       .setCancelable(false)
	    	       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	    	           // Yes ends this activity.
	    	           public void onClick(DialogInterface dialog, int id) {
	    	              // The qualified this refers to the activity, not the dialog listener, so
	    	              // finish closes the screen.
	    	              ItunesTop100Activity.this.finish();
	    	           }
	    	       })
	    	       .setNegativeButton("No", new DialogInterface.OnClickListener() {
	    	           // No only closes the dialog; the activity stays open.
	    	           public void onClick(DialogInterface dialog, int id) {
	    	                // cancel dismisses the dialog and leaves the list screen in place.
	    	                dialog.cancel();
	    	           }
	    	       });
	    	
	    	
	    	
	    	// The dialog is built only in this branch, so pressing back while an interstitial is
	    	// showing never builds one.
	    	AlertDialog alert = builder.create();
	    	
	    	// show returns at once; the choice arrives later through the Yes and No listeners
	    	// above.
	    	alert.show();
	    	} else {
	    	// When the interstitial was shown, the activity is finished right away without asking,
	    	// so the user leaves once the ad is gone.
	    	ItunesTop100Activity.this.finish();
	    	}
        }
         
        
}
