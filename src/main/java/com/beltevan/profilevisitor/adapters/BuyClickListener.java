/*
 * Starts a subscription purchase when a locked row is tapped. The constructor used sets the fixed
 * sku: VisitorAdapter rows buy one and ProfileAdapter rows another. It also takes the host
 * activity from that adapter.
 */
package com.beltevan.profilevisitor.adapters;

import android.view.View;

import com.beltevan.profilevisitor.TabHomeActivity;

/**
 * The buy row of VisitorAdapter and of ProfileAdapter; each starts its own subscription.
 */
class BuyClickListener
    implements android.view.View.OnClickListener
{

    final TabHomeActivity activity;
    final String sku;

    BuyClickListener(VisitorAdapter visitoradapter)
    {
        activity = visitoradapter.activity;
        sku = "co_who_whatsapp_profilevisitor";
    }

    BuyClickListener(ProfileAdapter profileadapter) {
        activity = profileadapter.activity;
        sku = "co_who_whatsapp_profileadmires";
    }

    public void onClick(View view)
    {
        // Item type "subs" and request code 10001 go to the helper, together with the activity's
        // purchase listener.
        activity.billingHelper.startPurchase(activity, sku, "subs", 10001, activity.purchaseListener, "");
    }
}
