package com.beltevan.profilevisitor.adapters;

import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;
    final android.support.v7.a.s dialog;

    DismissDialogClickListener(ProfileAdapter profileadapter, android.support.v7.a.s s) {
        adapter = profileadapter;
        dialog = s;
    }

    /**
     * Only closes the dialog. The adapter reference is not used.
     */
    public void onClick(View view) {
        dialog.dismiss();
    }
}
