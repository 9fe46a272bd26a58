/*
 * Closes the info dialog opened by RateAdapter.showDialog when its close button is tapped; nothing
 * else happens.
 */
package com.beltevan.profilevisitor.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class RateDismissClickListener
    implements android.view.View.OnClickListener
{

    final RateAdapter adapter;
    final AlertDialog dialog;

    RateDismissClickListener(RateAdapter rateadapter, AlertDialog alertDialog)
    {
        adapter = rateadapter;
        dialog = alertDialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
