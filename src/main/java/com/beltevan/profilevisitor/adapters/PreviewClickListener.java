/*
 * Opens the info dialog for one visitor row, passing the row position and whatever drawable the
 * row's image currently shows, so the dialog preview matches the list thumbnail.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

class PreviewClickListener
    implements android.view.View.OnClickListener
{

    final VisitorAdapter adapter;
    final int position;
    final VisitorRowHolder holder;

    PreviewClickListener(VisitorAdapter visitoradapter, int i, VisitorRowHolder visitorrowholder)
    {
        adapter = visitoradapter;
        position = i;
        holder = visitorrowholder;
    }

    public void onClick(View view)
    {
        adapter.showDialog(position, holder.image.getDrawable());
    }
}
