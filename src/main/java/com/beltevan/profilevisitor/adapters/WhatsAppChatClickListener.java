package com.beltevan.profilevisitor.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.gc.materialdesign.widgets.SnackBar;
import com.beltevan.profilevisitor.contact.ContactUtils;

import java.util.Timer;

class WhatsAppChatClickListener implements View.OnClickListener {

    // one timer thread serves every tap
    static final Timer timer = new Timer(true);

    final ProfileAdapter adapter;
    final AlertDialog dialog;
    final TextView phoneNumber;

    WhatsAppChatClickListener(ProfileAdapter profileadapter, AlertDialog alertDialog, TextView textview) {
        adapter = profileadapter;
        dialog = alertDialog;
        phoneNumber = textview;
    }

    /**
     * Both branches schedule their next step 500 ms later on the shared timer, whose task runs on
     * the timer's own thread, not the UI thread. The dialog is dismissed only when the app is
     * installed.
     */
    public void onClick(View view) {
        boolean installed = ContactUtils.isPackageInstalled(
                adapter.activity.getApplicationContext(), "com.whatsapp");
        if (installed) {
            dialog.dismiss();
            timer.schedule(new DelayedSmsTask(this), 500L);
        } else {
            (new SnackBar(adapter.activity, "Please install Whatsapp on your device.",
                    "", null)).show();
            timer.schedule(new InstallPromptTask(this), 500L);
        }
    }
}
