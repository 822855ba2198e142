/*
 * Shows one country's top 100 songs chart, read from a feed whose URL and country name arrive as
 * intent extras, under a header with the country's name and flag. loadingTask fetches the feed off
 * the UI thread. SAXHelper runs RSSHandler over the stream, and RSSHandler appends one Ipost to
 * the shared tubeList at the end of each entry element. Back on the UI thread, tubeList is bound
 * through Iadapter, the progress dialog is dismissed and the list is registered for its context
 * menu. That menu's two options pass the chosen row's Ipost data to YtubeMainActivity or
 * ItunespreviewActivity.
 */
package com.sydemex.itunestop100;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.analytics.easytracking.TrackedActivity;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ItunesrssparserActivity extends TrackedActivity {

	/**
	 * Filled from the intent extras "itunesrssurl" and "country"; the country name also picks the
	 * header flag.
	 */
	String itunesrssurl = "";
	String itunescountryname = "";
	
	String dbVideoid = "";
	String dbTitle = "";
	String dbLink = "";
	String dbDuration = "";
	String dbAuthor = "";
	
	int totalresults = 0;
	
	String ytubesearch = "";
	String itunestitle = "";
	
	String searchstring = "";

	/**
	 * Written by RSSHandler on the background thread, one Ipost per finished entry in feed order,
	 * and read on the UI thread by onPostExecute and the context menu; index i here is list row i
	 * + 1 because of the header.
	 */
	public ArrayList<Ipost> tubeList = new ArrayList<Ipost>();
	
	// rss parsing starts here ..
	
	ProgressDialog ShowProgress;
	ListView lv1;	
	
	/**
	 * Set when an im:image element with height "170" starts and cleared at each entry end; while
	 * it is true, every im:image that ends in the same entry overwrites the thumbnail URL.
	 */
	public boolean setImage; 
	
	/** Raised by SAXHelper when the feed could not be read or parsed to its end. */
	boolean loadFailed;
	
	/**
	 * Index into tubeList of the row whose menu is open: the ListView position minus one, since
	 * the header holds position 0. Example: the first song row is position 1, giving index 0.
	 */
	int listposition;
	
	
	  /**
	   * The URL is parsed in the constructor, so a malformed feed address fails there rather than
	   * in parseContent.
	   */
	  class SAXHelper 
	    {
	    	public HashMap<String, String> userList = new HashMap<String, String>();
	    	private URL sourceUrl;
	    	
	    	public SAXHelper(String url) throws MalformedURLException
	    	{
	    		sourceUrl = new URL(url);
	    	}		
	    	
	    	/**
	    	 * Parse and I/O errors are printed and raise loadFailed. The handler is still returned,
	    	 * and tubeList keeps any entries finished before the failure, so it may be partial or empty.
	    	 */
	    	public RSSHandler parseContent(String parseContent)
	    	{
	    		RSSHandler handler = new RSSHandler();
	    		try 
	    		{
					SAXParserFactory spf = SAXParserFactory.newInstance();
					// Every parser then reports localName, which RSSHandler matches on.
					spf.setNamespaceAware(true);
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					try
					{
						// External general and parameter entities are turned off so the parser
						// does not fetch or expand them while reading the feed.
						xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
						xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					}
					catch (Exception e)
					{
						// the parser may not support these features
					}
					xr.setContentHandler(handler);
					// try-with-resources closes the stream whether parsing ends normally or
					// throws.
					try (InputStream in = sourceUrl.openStream())
					{
						xr.parse(new InputSource(in));
					}
				}
	    		catch (Exception e) 
				{
					e.printStackTrace();
					loadFailed = true;
				}
	    		return handler;
	    	}
	    }

	  /**
	   * Each element start clears chars, so at an element's end chars holds only the text after
	   * the last start tag, which is the whole text of a leaf element such as title. Values seen
	   * before the first entry go into the same Ipost the first entry fills, so that entry's own
	   * values replace them.
	   */
	  class RSSHandler extends DefaultHandler
	    {
	    	private Ipost currentPost = new Ipost();
	    	StringBuffer chars  = new StringBuffer();

	    	@Override
	    	public void startElement(String uri, String localName, String qName, Attributes atts) 
	    	{
	    		chars = new StringBuffer();
	    		
	    		// The image is matched on its prefixed qualified name, and on a height attribute
	    		// of "170" compared ignoring case.
	    		if(qName.equalsIgnoreCase("im:image") && atts.getValue("height").equalsIgnoreCase("170")){
	    			setImage = true;
	    		}
	    	
	    		if (localName.equalsIgnoreCase("link"))
	    		{     	
	    			String previewlink = atts.getValue("href");
	    			if(previewlink.substring(0, 8).equalsIgnoreCase("http://i") == false){
	    				currentPost.setPreviewLink(previewlink);
	    			}
	    	    }

	    		
	    	}
	    	
	    	@Override
	    	public void endElement(String uri, String localName, String qName) throws SAXException 
	    	{
	    		// Any title element, inside an entry or not, overwrites the current post's title
	    		// with its text.
	    		if (localName.equalsIgnoreCase("title")) 
	    		{
	    			currentPost.setTitle(chars.toString());
	    		}
	    		
	    		if(qName.equalsIgnoreCase("im:image") && setImage){ 
	    			currentPost.setThumbnailurl(chars.toString());
	    		}
	    		
	    		// Closing an entry commits the post, starts a fresh one and clears setImage, so
	    		// the next entry's thumbnail needs its own height-170 image.
	    		if (localName.equalsIgnoreCase("entry")) 
	    		{
	    			tubeList.add(currentPost);
	                currentPost = new Ipost();
	    			setImage = false;
	    		}
	    	}
	    	
	    	@Override
	    	public void characters(char[] ch, int start, int length)
	    	{
	    		chars.append(new String(ch, start, length));
	    	}
	    }

		@Override
	  public void onCreate(Bundle savedInstanceState) 
	  {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.ituneslist);
	       
	       // putting the intent to a bundle ...
	       
			Bundle extras = getIntent().getExtras();
			
			// Without extras nothing is set up: no header, no download and no click handling.
			if(extras != null)
			{
				itunesrssurl = extras.getString("itunesrssurl");
				itunescountryname = extras.getString("country");
				
									
				lv1 = (ListView)findViewById(R.id.listView1);	
				
				LayoutInflater inflater = getLayoutInflater();
			    
			    View header = inflater.inflate(R.layout.itunes_header, (ViewGroup) findViewById(R.id.header_layout_root));
			    
			    TextView top100songstext =  (TextView) header.findViewById(R.id.top100songsof);
			    top100songstext.setText("Top 100 songs of");
				
			    TextView countrytext =  (TextView) header.findViewById(R.id.countryname);
			    countrytext.setText(itunescountryname);
			    
			    // Each country is a separate case-insensitive if; the names are distinct, so at
			    // most one matches, and an unmatched name leaves the ImageView unchanged.
			    ImageView iv = (ImageView)header.findViewById(R.id.countryflag);
			    
			    if(itunescountryname.equalsIgnoreCase("Australia")){
			    	iv.setImageResource(R.drawable.australia_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Austria")){
			    	iv.setImageResource(R.drawable.austria_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Belgium")){
			    	iv.setImageResource(R.drawable.belgium_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Brazil")){
			    	iv.setImageResource(R.drawable.brazil_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Canada")){
			    	iv.setImageResource(R.drawable.canada_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Cyprus")){
			    	iv.setImageResource(R.drawable.cyprus_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Czech Republic")){
			    	iv.setImageResource(R.drawable.czech_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Denmark")){
			    	iv.setImageResource(R.drawable.denmark_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Finland")){
			    	iv.setImageResource(R.drawable.finland_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("France")){
			    	iv.setImageResource(R.drawable.france_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Germany")){
			    	iv.setImageResource(R.drawable.germany_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Greece")){
			    	iv.setImageResource(R.drawable.greece_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Ireland")){
			    	iv.setImageResource(R.drawable.ireland_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Italy")){
			    	iv.setImageResource(R.drawable.italy_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Japan")){
			    	iv.setImageResource(R.drawable.japan_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Latvia")){
			    	iv.setImageResource(R.drawable.latvia_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Lithuania")){
			    	iv.setImageResource(R.drawable.lithuania_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Luxembourg")){
			    	iv.setImageResource(R.drawable.luxembourg_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Malta")){
			    	iv.setImageResource(R.drawable.malta_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Mexico")){
			    	iv.setImageResource(R.drawable.mexico_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Netherlands")){
			    	iv.setImageResource(R.drawable.netherlands_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("New Zealand")){
			    	iv.setImageResource(R.drawable.newzealand_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Norway")){
			    	iv.setImageResource(R.drawable.norway_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Poland")){
			    	iv.setImageResource(R.drawable.poland_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Portugal")){
			    	iv.setImageResource(R.drawable.portugal_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Romania")){
			    	iv.setImageResource(R.drawable.romania_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Slovakia")){
			    	iv.setImageResource(R.drawable.slovakia_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Slovenia")){
			    	iv.setImageResource(R.drawable.slovenia_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Spain")){
			    	iv.setImageResource(R.drawable.spain_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Sweden")){
			    	iv.setImageResource(R.drawable.sweden_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("Switzerland")){
			    	iv.setImageResource(R.drawable.swiss_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("United Kingdom")){
			    	iv.setImageResource(R.drawable.uk_flag_png);
			    }
			    if(itunescountryname.equalsIgnoreCase("United States of America")){
			    	iv.setImageResource(R.drawable.us_flag_png);
			    }
				
			    // The header is not selectable and takes list position 0, which is why row
			    // positions are reduced by one before indexing tubeList.
			    lv1.addHeaderView(header, null, false);
			    
				
				// When AppStatus does not report the device online, only a toast is shown: no
				// dialog, no task, and the list never gets an adapter.
				if(AppStatus.getInstance(this).isOnline(this))
			    {
							// The dialog has to exist before loadingTask is constructed, because
							// the task's constructor makes this dialog cancelable and ties its
							// cancellation to the task.
							ShowProgress = ProgressDialog.show(this,"", "Connecting to Internet. Please wait...", true);				
				new loadingTask(this).execute(new String[]{itunesrssurl});
			    }
			    else
			    {
			    	Toast t = Toast.makeText(this,"Please check your internet connection, you need internet connection to access the Itunes top 100 charts!!!!" , Toast.LENGTH_LONG);
			    	t.show();
			    }
				
				// A tap opens the same context menu a long press does, and listposition is set to
				// the tapped row's tubeList index.
				lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
				            public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				            {
				            	openContextMenu(view);
						
				            	listposition=position-1;
						
				            }
				        });
				
			}
	  }	
	
	  class loadingTask extends AsyncTask<String, Void, String> {
		  private volatile boolean running = true;
		  
		  public loadingTask(Context ctx)
		  {
			  ShowProgress.setCancelable(true);
			  // Cancelling the dialog cancels the task with interruption; a cancelled AsyncTask
			  // calls onCancelled instead of onPostExecute, so the adapter is never set and the
			  // context menu is never registered.
			  ShowProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					cancel(true);					
				}
			});
		  }
		  
		  
		  @Override
		  protected void onCancelled() {
		  running = false;
		  }

		    /**
		     * params[0] is the feed URL; the results travel through tubeList and loadFailed rather
		     * than through the returned string.
		     */
		    final protected String doInBackground(String... params) {
		    	
		    	if(!running) {}
		    	SAXHelper sh = null;
		    	try {
					sh = new SAXHelper(params[0]);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				sh.parseContent("");
				return "";
		    }
		    
		    /**
		     * Runs on the UI thread after doInBackground returns; the adapter shows whatever
		     * tubeList holds, which after a failure may be partial or empty, and long presses open
		     * the menu only once the list is registered here.
		     */
		    final protected void onPostExecute(String result) {			    
		    	lv1.setAdapter(new Iadapter(ItunesrssparserActivity.this, tubeList));
		    	ShowProgress.dismiss();	
		    	if(loadFailed){
		    		Toast.makeText(ItunesrssparserActivity.this, "The Itunes top 100 chart could not be loaded in full, please try again later.", Toast.LENGTH_LONG).show();
		    	}
			    registerForContextMenu(lv1);	
		    }
	  }
	  
	  @Override
	    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	    {
	        super.onCreateContextMenu(menu, v, menuInfo);
	        // A long press opens the menu without a click, so the row is taken from the menu.
	        listposition = ((AdapterView.AdapterContextMenuInfo) menuInfo).position - 1;
	        menu.setHeaderTitle("Select Options");
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.itunes_context_menu, menu);
	    }
	    
	   
		@Override    
	    public boolean onContextItemSelected(MenuItem item) 
	    {        
	    	// Stays true for the two items handled here; other items take the superclass result.
	    	boolean result=true;        
	        
	           
	    	switch(item.getItemId()) 
	        {            
	           
	            case R.id.option4:
	            {
	           
	            	// The title becomes a plus-joined query and a space-joined search text.
	            	// Example: "My Song - The Band" gives "My Song+The Band", then
	            	// "My+Song+The+Band", and searchstring "My Song The Band"; a "+" already in
	            	// the title also turns into a space.
	            	itunestitle = tubeList.get(listposition).getTitle().toString();
	            	itunestitle = itunestitle.replace(" - ", "+");
	            	itunestitle = itunestitle.replace(" ", "+");
	            	
	            	searchstring = itunestitle.replace("+", " ");
	            	
	            	// Both forms go to YtubeMainActivity as the extras "ytubeurl2" and
	            	// "ytubesearch".
	            	Intent itunesintent = new Intent(this, YtubeMainActivity.class);
	            	itunesintent.putExtra("ytubeurl2",itunestitle);
	            	itunesintent.putExtra("ytubesearch",searchstring);
	          
	            	startActivity(itunesintent);
	            	
	                break;
	            }
	            
	            case R.id.option5:
	            {
	           
	            	// The selected entry's title, thumbnail URL and preview link go to
	            	// ItunespreviewActivity as the extras "songplay", "itunesimageurl" and
	            	// "previewurl".
	            	itunestitle = tubeList.get(listposition).getTitle().toString();
	            	
	            	String itunesimageurl = tubeList.get(listposition).getThumbnailurl().toString();
	            	String previewurl = tubeList.get(listposition).getPreviewLink().toString();
	            	
	            	Intent previewintent = new Intent(this, ItunespreviewActivity.class);
	            	previewintent.putExtra("previewurl",previewurl);
	            	previewintent.putExtra("songplay",itunestitle);
	            	previewintent.putExtra("itunesimageurl", itunesimageurl);
	            	
	            	startActivity(previewintent);
	            	
	                break;
	            }
	            
	            default:            
	               result = super.onContextItemSelected(item);            
	               break;
	        }        
	           
	        return result;    
	    }

}
