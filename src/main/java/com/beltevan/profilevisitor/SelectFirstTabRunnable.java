/*
 * When run, calls refresh on the activity's visited fragment, the one tab 0 refreshes.
 */
package com.beltevan.profilevisitor;

class SelectFirstTabRunnable implements Runnable {

    final TabHomeActivity activity;

    SelectFirstTabRunnable(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    public void run() {
        activity.visitedFragment.refresh();
    }
}
