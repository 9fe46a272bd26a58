/*
 * Close-button handler that dismisses the dialog it was built with, the one
 * ProfileAdapter.showProfileDialog creates, and leaves the list underneath unchanged.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;
    final AlertDialog dialog;

    DismissDialogClickListener(ProfileAdapter profileadapter, AlertDialog alertDialog) {
        adapter = profileadapter;
        dialog = alertDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
