/*
 * Pressing the dialog's cancel button shows a short toast through the given activity's application
 * context and does nothing else.
 */
package com.beltevan.profilevisitor;

import android.content.DialogInterface;
import android.widget.Toast;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final InfoActivity activity;

    CancelDialogClickListener(InfoActivity infoactivity) {
        activity = infoactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        Toast.makeText(activity.getApplicationContext(), "You Have Cancel the Dialog box", Toast.LENGTH_SHORT).show();
    }
}
