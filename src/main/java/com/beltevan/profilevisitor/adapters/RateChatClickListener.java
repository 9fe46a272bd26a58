/*
 * Handles the chat button of RateAdapter's info dialog. If the com.whatsapp package is installed,
 * it closes the dialog and offers a chooser for an SMSTO intent, restricted to that package and
 * addressed to the Contact at the stored position. Otherwise it leaves the dialog open, shows a
 * SnackBar and tries to open the package's store page.
 */
package com.beltevan.profilevisitor.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gc.materialdesign.widgets.SnackBar;
import com.beltevan.profilevisitor.contact.Contact;
import com.beltevan.profilevisitor.contact.ContactUtils;

class RateChatClickListener
    implements android.view.View.OnClickListener
{

    final RateAdapter adapter;
    final AlertDialog dialog;
    final int position;

    RateChatClickListener(RateAdapter rateadapter, AlertDialog alertDialog, int i)
    {
        adapter = rateadapter;
        dialog = alertDialog;
        position = i;
    }

    public void onClick(View view)
    {
        if(ContactUtils.isPackageInstalled(adapter.activity.getApplicationContext(), "com.whatsapp"))
        {
            dialog.dismiss();
            // The number is read from the adapter's list at tap time, so a change to that list
            // between binding and tap shifts which Contact is used.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse((new StringBuilder()).append("smsto:").append(((Contact)adapter.visitors.get(position)).getNumber()).toString()));
            intent.setPackage("com.whatsapp");
            adapter.activity.startActivity(Intent.createChooser(intent, ""));
        } else
        {
            SnackBar snackBar = new SnackBar(adapter.activity, "Please install Whatsapp on your device.", "", null);
            snackBar.show();
            // A market: URI needs an app that handles it; without one, the notice is all there is.
            Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp"));
            try {
                adapter.activity.startActivity(storeIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
