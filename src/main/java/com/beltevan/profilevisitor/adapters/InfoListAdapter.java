/*
 * List adapter over a fixed array of labels. For each position it inflates an info_row view and
 * sets the row's text view to that label.
 */
package com.beltevan.profilevisitor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltevan.profilevisitor.R;

public class InfoListAdapter extends BaseAdapter{

	Context context;
	/**
	 * The array length is the row count, so each added label adds one row.
	 */
	String[] labels = { "Remove Advertisements", "Rate application to unlock user", "Share application on Facebook", "Buy to get more list of profile visitors" };
	 LayoutInflater inflater;
	 
	 public InfoListAdapter(Context context){
		 
		 this.context = context;
	 }
	 
	@Override
	public int getCount() {
		
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		
		// Every row gives a null item and an id of 0, so rows can't be looked up through these
		// methods.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call because convertView is ignored, so no view is
		// reused.
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.info_row, parent, false);
		
		TextView textView1 = (TextView) rowView.findViewById(R.id.material_tab1_row_txtname);
		textView1.setText(labels[position]);
		
		return rowView;
		
	}

}
