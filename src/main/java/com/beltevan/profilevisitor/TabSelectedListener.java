package com.beltevan.profilevisitor;

import android.support.design.widget.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final TabHomeActivity activity;

    TabSelectedListener(TabHomeActivity tabhomeactivity) {
        activity = tabhomeactivity;
    }

    /**
     * Moves the pager to the index from tab.getPosition() and refreshes that tab's fragment. An
     * index above 2 only moves the pager.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
        int i = tab.getPosition();
        if (i == 0)
            activity.visitedFragment.refresh();
        else
        if (i == 1)
            activity.visitorsFragment.refresh();
        else
        if (i == 2)
            activity.admiresFragment.refresh();
        activity.tabLayout.getTabAt(tab.getPosition()).select();
    }

    /**
     * onTabUnselected and onTabReselected take no action.
     */
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
