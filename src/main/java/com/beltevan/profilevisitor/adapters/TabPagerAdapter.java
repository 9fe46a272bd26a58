/*
 * Pager adapter backed by two parallel lists. addFragment appends a fragment and its title
 * together, so index i gives the same page in getItem and getPageTitle.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }

    /**
     * Add pages before the pager reads the adapter. A later add changes getCount without sending a
     * change notification here.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The count is fragments.size(), so getItem(i) and getPageTitle(i) need i below it.
     */
    public int getCount() {
        return fragments.size();
    }

    public CharSequence getPageTitle(int i) {
        return (CharSequence) titles.get(i);
    }
}
