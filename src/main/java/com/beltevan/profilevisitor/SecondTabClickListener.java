/*
 * Click handler that reaches the visitors fragment through the shared activity field, so
 * visitorsFragment must be set before a click arrives.
 */
package com.beltevan.profilevisitor;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

    final TabHomeActivity activity;

    SecondTabClickListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    /**
     * Forwards the press to the visitors fragment's reloadMore.
     */
    public void onClick(View view) {
        activity.visitorsFragment.reloadMore();
    }
}
