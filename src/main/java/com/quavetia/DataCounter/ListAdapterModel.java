/*
 * Shows one row per title, reading the same position from four parallel lists; the titles set the
 * row count and base text, the others fill the remaining views.
 */
package com.quavetia.DataCounter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapterModel extends ArrayAdapter<String> {
	private ArrayList <String> visits;
	private ArrayList <String> urls;
	private ArrayList <Bitmap> bitmaps;

	public ListAdapterModel(Context context, int resource, int textViewResourceId, ArrayList <String> titles,
			ArrayList <String> visits, ArrayList <String> urls, ArrayList <Bitmap> bitmaps) {
		super(context, resource, textViewResourceId, titles);
		this.visits = visits;
		this.urls = urls;
		this.bitmaps = bitmaps;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the row and sets its title; each other list needs an
		// entry at every title position, or get throws.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.hbvisits)).setText(visits.get(position));
		((TextView) row.findViewById(R.id.hburl)).setText(urls.get(position));
		((ImageView) row.findViewById(R.id.hbicon)).setImageBitmap(bitmaps.get(position));
		return row;
	}
}
