/*
 * Caches the views of one material_tab2_row item for VisitorAdapter, which fills them in
 * bindVisitor. Views are looked up once, in the constructor. The number field is the only one
 * ProfileThumbHolder lacks, and both holders read the same other ids.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltevan.profilevisitor.R;

class VisitorRowHolder extends RecyclerView.ViewHolder
{
    final VisitorAdapter owner;
    ImageView image;
    TextView name;
    TextView number;
    RelativeLayout parentLayout;
    TextView time;

    public VisitorRowHolder(VisitorAdapter visitoradapter, View view)
    {
        super(view);
        owner = visitoradapter;
        parentLayout = (RelativeLayout)view.findViewById(R.id.material_tab2_parent_layout);
        image = (ImageView)view.findViewById(R.id.material_tab2_img);
        name = (TextView)view.findViewById(R.id.material_tab2_txtname);
        number = (TextView)view.findViewById(R.id.material_tab2_txtnum);
        time = (TextView)view.findViewById(R.id.material_tab2_txttime);
    }
}
