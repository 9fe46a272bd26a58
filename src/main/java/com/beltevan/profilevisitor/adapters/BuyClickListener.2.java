package com.beltevan.profilevisitor.adapters;

import android.view.View;

class BuyClickListener implements android.view.View.OnClickListener {

    final ProfileAdapter adapter;

    BuyClickListener(ProfileAdapter profileadapter) {
        adapter = profileadapter;
    }

    /**
     * Starts the same subscription as choice 2 of the info dialog, with the shared request code
     * 10001.
     */
    public void onClick(View view) {
        adapter.activity.billingHelper.startPurchase(adapter.activity, "co_who_whatsapp_profileadmires", "subs", 10001, adapter.activity.purchaseListener, "");
    }
}
