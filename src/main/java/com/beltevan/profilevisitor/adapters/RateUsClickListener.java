package com.beltevan.profilevisitor.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beltevan.profilevisitor.TabHomeActivity;

/**
 * Opens this app's store page and marks the app rated, which unlocks the rate rows.
 */
class RateUsClickListener implements View.OnClickListener {

    final TabHomeActivity activity;

    RateUsClickListener(ProfileAdapter profileadapter) {
        this(profileadapter.activity);
    }

    RateUsClickListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    public void onClick(View view) {
        activity.preferenceStore.setRated(true);
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
