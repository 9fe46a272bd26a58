package com.beltevan.profilevisitor.adapters;

import android.support.v4.app.af;
import android.support.v4.app.aq;
import android.support.v4.app.v;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends aq {

    /**
     * fragments and titles are parallel lists. Only addFragment adds to them, which keeps their
     * lengths equal.
     */
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(af af) {
        super(af);
    }

    public v a(int i) {
        return (v) fragments.get(i);
    }

    public void addFragment(v fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The count is fragments.size(), so a(i) and c(i) need i below it.
     */
    public int b() {
        return fragments.size();
    }

    public CharSequence c(int i) {
        return (CharSequence) titles.get(i);
    }
}
