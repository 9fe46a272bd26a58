/*
 * View holder for RateAdapter rows. Its constructor looks up the parent layout, the image and two
 * text views once by their material_tab1 ids, so binding can reuse them without further lookups.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevan.profilevisitor.R;

class ProfileViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout parentLayout;
    ImageView image;
    TextView nameText;
    TextView timeText;

    public ProfileViewHolder(RateAdapter rateadapter, View view) {
        super(view);
        this.owner = rateadapter;
        parentLayout = (RelativeLayout)view.findViewById(R.id.material_tab1_parent_layout);
        image = (ImageView)view.findViewById(R.id.material_tab1_row_img1);
        nameText = (TextView)view.findViewById(R.id.material_tab1_row_txtname);
        timeText = (TextView)view.findViewById(R.id.material_tab1_txttime);

    }

    /**
     * The adapter that created this holder, set in the constructor.
     */
    final RateAdapter owner;
}
