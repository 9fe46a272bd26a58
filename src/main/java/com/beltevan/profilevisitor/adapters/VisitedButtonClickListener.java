/*
 * Button handler that starts the same subscription purchase as dialog choice 0, with request code
 * 10001 and the activity's purchase listener.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

class VisitedButtonClickListener implements View.OnClickListener {

    final RateAdapter adapter;

    VisitedButtonClickListener(RateAdapter rateadapter) {
        adapter = rateadapter;
    }

    public void onClick(View view) {
        adapter.activity.billingHelper.startPurchase(adapter.activity, "co_who_whatsapp_profile_visited", "subs", 10001, adapter.activity.purchaseListener, "");
    }
}
