package com.beltevan.profilevisitor.adapters;

import android.view.View;

import com.beltevan.profilevisitor.TabHomeActivity;
import com.beltevan.profilevisitor.billing.BillingHelper;

class BuyClickListener
    implements android.view.View.OnClickListener
{

    final VisitorAdapter adapter;

    BuyClickListener(VisitorAdapter visitoradapter)
    {
        adapter = visitoradapter;
    }

    /**
     * Starts the subscription purchase, of type "subs", through the activity's billing helper; the
     * outcome is reported to the activity's purchaseListener.
     */
    public void onClick(View view)
    {
        BillingHelper billinghelper = adapter.activity.billingHelper;
        TabHomeActivity host = adapter.activity;
        TabHomeActivity ownerActivity = adapter.activity;
        TabHomeActivity callerActivity = adapter.activity;
        billinghelper.purchase(host, "co_who_whatsapp_profilevisitor", "subs", 10001, adapter.activity.purchaseListener, "");
    }
}
