/*
 * Shows two tabs: one lists the browser's bookmark and history entries with their visit count,
 * last date and icon, and the other shows data sent and received in megabytes over mobile and over
 * other networks. onCreate builds the tabs, writes the traffic figures, then calls createLists,
 * getBH and showHistoryBookmarks in that order. getBH reads the browser content provider row by
 * row and passes each entry to addToList, which fills four parallel lists that
 * showHistoryBookmarks hands to ListAdapterModel.
 */
package com.quavetia.DataCounter;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
	private ContentResolver cr;
	 /**
	  * titles, visits, urls and bitmaps are parallel lists: index i in each describes the same
	  * browser entry, so they grow together only through addToList.
	  */
	 private ArrayList <String> titles;
	 private ArrayList <String> visits;
	 private ArrayList <String> urls;
	 private ArrayList <Bitmap> bitmaps;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabHost tab_host = (TabHost) findViewById(R.id.tabHost);
        tab_host.setup();
        TabHost.TabSpec spec = tab_host.newTabSpec("Browsing History");
        spec.setContent(R.id.linearLayout);
        spec.setIndicator("Browsing History");
        tab_host.addTab(spec);
        spec = tab_host.newTabSpec("Total Data Transfer ");
        spec.setContent(R.id.linearLayout2);
        spec.setIndicator("Total Data Transfer");
        tab_host.addTab(spec);
            
            // Dividing by 1048576 (1024 * 1024) turns a byte count into whole megabytes,
            // truncating the remainder; for example, 3,500,000 bytes shows as 3.
            long mtxb = TrafficStats.getMobileTxBytes()/1048576;
            long mrxb = TrafficStats.getMobileRxBytes()/1048576;
            
            // The Wifi figure is the device-wide total minus the mobile figure, each truncated to
            // megabytes first; a total of 10 with mobile at 3 shows 7.
            long wtxb = (TrafficStats.getTotalTxBytes()/1048576)-mtxb;
            long wrxb  = (TrafficStats.getTotalRxBytes()/1048576)-mrxb;
            
            TextView tv = (TextView)findViewById(R.id.textView2);
            tv.setText("Total MB's sent By Carrier "+mtxb);   
            tv = (TextView)findViewById(R.id.textView3);
            tv.setText("Total MB's sent By Wifi  "+wtxb);
            tv = (TextView)findViewById(R.id.textView4);
            tv.setText("Total MB's received By Carrier "+mrxb);
            tv = (TextView)findViewById(R.id.textView5);
            tv.setText("Total MB's received By Wifi  "+wrxb);
        // The order matters: the lists must exist before getBH appends to them, and must be filled
        // before showHistoryBookmarks checks their size.
        createLists ();
        getBH ();
        showHistoryBookmarks ();
    }
    protected void onResume() {
    	super.onResume();

    }

    /**
	 * Creates lists for history & bookmarks
	 */
	public void createLists () {
		titles = new ArrayList <String>();
		visits = new ArrayList <String>();
		urls = new ArrayList <String>();
		bitmaps = new ArrayList <Bitmap> ();
	}
	
	/**
	 * Retrieves the history & bookmarks from the web browser database
	 */
	public void getBH() {
		Cursor mCur = null;
		try {
			cr = getContentResolver();
			int TITLE_INDEX = 0;
			int DATE_INDEX = 1;
			int VISITS_INDEX = 2;
			int URL_INDEX = 3;
			int FAVICON_INDEX = 4;
			// Rows come back newest first by their date column.
			String orderBy = BookmarkColumns.DATE + " DESC";

			String[] bookmarkHistoryProjection = {
				BookmarkColumns.TITLE,
				BookmarkColumns.DATE,
				BookmarkColumns.VISITS,
				BookmarkColumns.URL,
				BookmarkColumns.TOUCH_ICON};

			Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");

			mCur = cr.query(BOOKMARKS_URI, bookmarkHistoryProjection, null, null, orderBy);
			// With no rows the loop is skipped and the lists stay empty.
			if (mCur.getCount() > 0) {

				while (mCur.moveToNext()) {

					String titulo = mCur.getString(mCur.getColumnIndex(bookmarkHistoryProjection[TITLE_INDEX]));
					String timeString = mCur.getString(mCur.getColumnIndex(bookmarkHistoryProjection[DATE_INDEX]));
					String visits;
					// A row with no date gets only its visit count; a dated row also gets the
					// date.
					if(timeString == null){
						visits = "Total Visits: " + mCur.getString(mCur.getColumnIndex(bookmarkHistoryProjection[VISITS_INDEX]));}
					else{
						// The date column holds epoch milliseconds as text, so it is parsed and
						// formatted as month/day/year, e.g. 02/15/2013.
						long timeStamp = Long.parseLong(timeString);
						String datetime = DateFormat.format("MM/dd/yyyy", new java.util.Date(timeStamp)).toString();
						visits = "Total Visits: " + mCur.getString(mCur.getColumnIndex(bookmarkHistoryProjection[VISITS_INDEX])) + " Date:  " + datetime;}
					String url = mCur.getString(mCur.getColumnIndex(bookmarkHistoryProjection[URL_INDEX]));
					// The touch icon blob is decoded when present; a row without one gets the
					// bundled noicon drawable, so every entry has a bitmap.
					byte[] favicon_byte = mCur.getBlob(mCur.getColumnIndex(bookmarkHistoryProjection[FAVICON_INDEX]));
					Bitmap bitmap;
					if(favicon_byte != null) {
		            	bitmap = BitmapFactory.decodeByteArray(favicon_byte, 0, favicon_byte.length);
					}
					else {
						bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.noicon);
					}
					addToList(titulo, visits, url, bitmap);
				}
			}
		}catch (Exception e) {
			// Any failure while reading the browser database ends the scan silently
		} finally {
			if (mCur != null) mCur.close();
		}
	}
	/**
	 * Appends exactly one element to each list so all four keep equal sizes and matching indices.
	 */
	public void addToList(String title, String visits, String url, Bitmap bitmap) {
		titles.add(title);
		this.visits.add(visits);
		urls.add(url);
		bitmaps.add(bitmap);
	}
	
	/**
	 * With the database of history & bookmarks, it shows them in the listview
	 */
	public void showHistoryBookmarks () {
		ListView l = (ListView) findViewById(R.id.hb_list);
		if (l != null) {
			// With no entries, no adapter is set and a short toast is shown instead.
			if (titles.size() > 0) {
				ListAdapterModel aa = new ListAdapterModel(this, R.layout.listlayout, R.id.hbtitle, titles, visits, urls, bitmaps);
				l.setAdapter(aa);
			}else {
				Toast.makeText(this,
				        "This is no bookmark or history.",
				        Toast.LENGTH_SHORT).show();
			}
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added, so the options menu has nothing to show.
        return true;
    }

	/**
	 * Column names for the browser bookmarks provider; FAVICON and TOUCH_ICON hold the same column
	 * name.
	 */
	public static class BookmarkColumns implements BaseColumns {
		public static final String TITLE = "title";
		public static final String BOOKMARK = "bookmark";
		public static final String CREATED = "created";
		public static final String DATE = "date";
		public static final String FAVICON = "touch_icon";
		public static final String THUMBNAIL = "thumbnail";
		public static final String TOUCH_ICON = "touch_icon";
		public static final String URL = "url";
		public static final String VISITS = "visits";
		public static final String USER_ENTERED = "user_entered";
	}

 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves menu selections to the default handling.
        return false;
    }
}
