package com.beltevan.profilevisitor;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {

    final TabHomeActivity activity;

    ThirdTabClickListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    /**
     * Forwards the press to the admires fragment's reloadMore.
     */
    public void onClick(View view) {
        activity.admiresFragment.reloadMore();
    }
}
