/*
 * Caches the views of one ProfileAdapter row so that binding needn't search the layout again. It
 * looks up the parent layout, image, name and time by the same ids VisitorRowHolder uses, but it
 * has no number field.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevan.profilevisitor.R;

class ProfileThumbHolder extends RecyclerView.ViewHolder
{
    final ProfileAdapter owner;
    ImageView image;
    TextView name;
    RelativeLayout parentLayout;
    TextView time;

    public ProfileThumbHolder(ProfileAdapter profileadapter, View view)
    {
        super(view);
        owner = profileadapter;
        parentLayout = (RelativeLayout)view.findViewById(R.id.material_tab2_parent_layout);
        image = (ImageView)view.findViewById(R.id.material_tab2_img);
        name = (TextView)view.findViewById(R.id.material_tab2_txtname);
        time = (TextView)view.findViewById(R.id.material_tab2_txttime);
    }
}
