package com.beltevan.profilevisitor.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each AppItem's name in a grid cell; the cell layout is a TextView.
 */
public class AppGridAdapter extends ArrayAdapter {

    public AppGridAdapter(Context context, int layout, List items) {
        super(context, layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        cell.setText(((AppItem) getItem(position)).getAppName());
        return cell;
    }
}
