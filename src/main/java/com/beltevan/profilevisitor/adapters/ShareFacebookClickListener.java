/*
 * Share-row click handler that calls shareOnFacebook on the activity's admires fragment, so every
 * share goes through that one fragment.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

class ShareFacebookClickListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;

    ShareFacebookClickListener(ProfileAdapter profileadapter) {
        adapter = profileadapter;
    }

    public void onClick(View view) {
        adapter.activity.admiresFragment.shareOnFacebook();
    }
}
