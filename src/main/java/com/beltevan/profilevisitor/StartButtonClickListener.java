/*
 * Start-button handler that first calls LaunchHelper.onLaunch with the application context, then
 * opens TabHomeActivity over the start activity without finishing it.
 */
package com.beltevan.profilevisitor;

import android.content.Intent;
import android.view.View;

import com.beltevan.profilevisitor.helpers.LaunchHelper;

class StartButtonClickListener implements View.OnClickListener {

    final Lisa_StartActivity activity;

    StartButtonClickListener(Lisa_StartActivity lisa_startactivity) {
        activity = lisa_startactivity;
    }

    public void onClick(View view) {
        LaunchHelper.onLaunch(activity.getApplicationContext());
        Intent intent = new Intent(activity, TabHomeActivity.class);
        activity.startActivity(intent);
    }
}
