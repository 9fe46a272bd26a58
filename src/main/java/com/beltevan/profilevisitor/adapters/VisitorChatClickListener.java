/*
 * Handles the chat button of VisitorAdapter's info dialog. With the com.whatsapp package
 * installed, it closes the dialog and schedules SendMessageTask. Without it, the dialog stays
 * open, a SnackBar is shown and an OpenPlayStoreTask is scheduled 500 ms later.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gc.materialdesign.widgets.SnackBar;
import com.beltevan.profilevisitor.contact.ContactUtils;

import java.util.Timer;

class VisitorChatClickListener
    implements android.view.View.OnClickListener
{

    // one timer thread serves every tap
    static final Timer timer = new Timer(true);

    final VisitorAdapter adapter;
    final AlertDialog dialog;
    final String phone;

    VisitorChatClickListener(VisitorAdapter visitoradapter, AlertDialog alertDialog, String phoneNumber)
    {
        adapter = visitoradapter;
        dialog = alertDialog;
        phone = phoneNumber;
    }

    public void onClick(View view)
    {
        if(ContactUtils.isPackageInstalled(adapter.activity.getApplicationContext(), "com.whatsapp"))
        {
            // The dialog closes first; the chat is launched 500 ms later from the timer's thread.
            dialog.dismiss();
            // The task reads the phone and the adapter back through this listener, which it keeps.
            timer.schedule(new SendMessageTask(this), 500L);
        } else
        {
            SnackBar snackBar = new SnackBar(adapter.activity, "Please install Whatsapp on your device.", "", null);
            snackBar.show();
            timer.schedule(new OpenPlayStoreTask(this), 500L);
        }
    }
}
