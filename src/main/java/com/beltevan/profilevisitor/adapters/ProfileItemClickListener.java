/*
 * Contact-row click handler that calls showProfileDialog with the row index captured at bind time
 * and the drawable the row image holds when tapped.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

class ProfileItemClickListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;
    final ProfileThumbHolder vholder;
    final int row;

    ProfileItemClickListener(ProfileAdapter profileadapter, int i, ProfileThumbHolder profilethumbholder) {
        adapter = profileadapter;
        row = i;
        vholder = profilethumbholder;
    }

    public void onClick(View view) {
        adapter.showProfileDialog(row, vholder.image.getDrawable());
    }
}
