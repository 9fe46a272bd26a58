package com.beltevan.profilevisitor;

import android.os.CountDownTimer;

public class RefreshCountDownTimer extends CountDownTimer {

    TabHomeActivity activity;

    public void onFinish() {
    }

    public void onTick(long l) {
        // the ads flag is read but nothing depends on it
        if (!activity.preferenceStore.isAds()) {
        }
    }

    /**
     * Built with zero duration and zero interval. activity is not set here and must be assigned
     * before onTick runs.
     */
    protected RefreshCountDownTimer() {
        super(0L, 0L);
    }
}
