/*
 * Timer task that opens a chooser for an SMSTO intent to the listener's phone number, limited to
 * the com.whatsapp package; VisitorChatClickListener schedules it after closing its dialog.
 */
package com.beltevan.profilevisitor.adapters;

import android.content.Intent;
import android.net.Uri;

import java.util.TimerTask;

class SendMessageTask extends TimerTask
{

    final VisitorChatClickListener parent;

    SendMessageTask(VisitorChatClickListener visitorchatclicklistener)
    {
        super();
        parent = visitorchatclicklistener;
    }

    public void run()
    {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse((new StringBuilder()).append("smsto:").append(parent.phone).toString()));
        intent.setPackage("com.whatsapp");
        parent.adapter.activity.startActivity(Intent.createChooser(intent, ""));
    }
}
