/*
 * A TimerTask that, when run, asks its activity to view WhatsApp's store page through a market
 * URI. If no app handles that URI, it prints the exception and does nothing more. It is built
 * either from an activity or from a VisitorChatClickListener's adapter's activity.
 */
package com.beltevan.profilevisitor.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.TimerTask;

/**
 * Opens WhatsApp's store page, on the Timer's thread.
 */
class OpenPlayStoreTask extends TimerTask
{

    final Activity activity;

    OpenPlayStoreTask(VisitorChatClickListener visitorchatclicklistener)
    {
        this(visitorchatclicklistener.adapter.activity);
    }

    OpenPlayStoreTask(Activity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        try {
            // Started from the timer's thread rather than the main thread.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
        } catch (ActivityNotFoundException e) {
            // Nothing is shown to the user on failure; the trace is the only trace of it.
            e.printStackTrace();
        }
    }
}
