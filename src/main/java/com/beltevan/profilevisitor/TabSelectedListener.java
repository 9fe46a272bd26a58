package com.beltevan.profilevisitor;

import android.support.design.widget.bv;
import android.support.design.widget.ca;

class TabSelectedListener implements bv {

    final TabHomeActivity activity;

    TabSelectedListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    /**
     * Moves the pager to the index from cax.c() and refreshes that tab's fragment. An index above
     * 2 only moves the pager.
     */
    public void a(ca cax) {
        activity.viewPager.setCurrentItem(cax.c());
        int i = cax.c();
        if (i == 0)
            activity.visitedFragment.refresh();
        else
        if (i == 1)
            activity.visitorsFragment.refresh();
        else
        if (i == 2)
            activity.admiresFragment.refresh();
        activity.tabLayout.a(cax.c()).e();
    }

    /**
     * b and c take no action.
     */
    public void b(ca cax) {
    }

    public void c(ca cax) {
    }
}
