/*
 * Closes the info dialog built by VisitorAdapter.showDialog when its close button is tapped; the
 * tap has no other effect and leaves the visitor list unchanged.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class VisitorDismissClickListener
    implements android.view.View.OnClickListener
{

    final VisitorAdapter adapter;
    final AlertDialog dialog;

    VisitorDismissClickListener(VisitorAdapter visitoradapter, AlertDialog alertDialog)
    {
        adapter = visitoradapter;
        dialog = alertDialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
