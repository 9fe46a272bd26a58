/*
 * Row click handler for RateAdapter that passes the stored position and the row image's drawable
 * at tap time to showDialog.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

class ProfileImageClickListener implements android.view.View.OnClickListener {

    final RateAdapter adapter;
    final ProfileViewHolder holder;
    final int position;

    ProfileImageClickListener(RateAdapter rateadapter, int i, ProfileViewHolder profileviewholder) {
        adapter = rateadapter;
        position = i;
        holder = profileviewholder;
    }

    public void onClick(View view) {
        adapter.showDialog(position, holder.image.getDrawable());
    }
}
