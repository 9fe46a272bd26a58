package com.beltevan.profilevisitor;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

    final TabHomeActivity activity;

    FirstTabClickListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    /**
     * Forwards the press to the visited fragment's reloadMore.
     */
    public void onClick(View view) {
        activity.visitedFragment.reloadMore();
    }
}
