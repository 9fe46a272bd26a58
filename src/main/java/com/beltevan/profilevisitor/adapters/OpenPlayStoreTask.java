package com.beltevan.profilevisitor.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.TimerTask;

/**
 * Opens WhatsApp's store page, on the Timer's thread.
 */
class OpenPlayStoreTask extends TimerTask
{

    final VisitorChatClickListener parent;

    OpenPlayStoreTask(VisitorChatClickListener visitorchatclicklistener)
    {
        parent = visitorchatclicklistener;
    }

    public void run()
    {
        try {
            parent.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
