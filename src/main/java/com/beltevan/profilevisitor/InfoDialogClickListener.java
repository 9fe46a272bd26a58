/*
 * Handles a pick in a list dialog. It dismisses the dialog, toasts the chosen label from choices,
 * then starts a subscription purchase matching the index.
 */
package com.beltevan.profilevisitor;

import android.content.DialogInterface;
import android.widget.Toast;

class InfoDialogClickListener implements DialogInterface.OnClickListener {

    final InfoActivity activity;
    final CharSequence choices[];

    InfoDialogClickListener(InfoActivity infoactivity, CharSequence acharsequence[]) {
        activity = infoactivity;
        choices = acharsequence;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("You Choose : ").append(choices[i]).toString(), Toast.LENGTH_SHORT).show();
        // Indexes 0, 1 and 2 map to three product ids, each with request code 10001 and the
        // activity's purchase listener. Any other index only shows the toast.
        if (i == 0)
            activity.billingHelper.startPurchase(activity, "co_who_whatsapp_profile_visited", "subs", 10001, activity.purchaseListener, "");
        else
        if (i == 1)
            activity.billingHelper.startPurchase(activity, "co_who_whatsapp_profilevisitor", "subs", 10001, activity.purchaseListener, "");
        else
        if (i == 2)
            activity.billingHelper.startPurchase(activity, "co_who_whatsapp_profileadmires", "subs", 10001, activity.purchaseListener, "");
    }
}
