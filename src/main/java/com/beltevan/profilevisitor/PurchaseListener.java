/*
 * Handles the result of a purchase. A successful one whose SKU matches one of three known names
 * sets the matching flag in PreferenceStore. Then, if the host activity is TabHomeActivity,
 * readOwned re-reads the flags there.
 */
package com.beltevan.profilevisitor;

import android.app.Activity;

import com.beltevan.profilevisitor.billing.BillingHelper;
import com.beltevan.profilevisitor.contact.PreferenceStore;

/**
 * Stores a subscription once its purchase succeeds; TabHomeActivity's flags follow it at once.
 */
class PurchaseListener implements BillingHelper.OnPurchaseFinishedListener {

    final Activity activity;

    PurchaseListener(Activity activity) {
        this.activity = activity;
    }

    public void onPurchaseFinished(String sku, boolean purchased) {
        // A false result stores nothing and skips the tab refresh too.
        if (!purchased)
            return;
        PreferenceStore store = new PreferenceStore(activity);
        // sku must not be null. An unknown SKU stores nothing but still reaches the refresh below.
        if (sku.equals("co_who_whatsapp_profile_visited"))
            store.setVisited(true);
        else if (sku.equals("co_who_whatsapp_profilevisitor"))
            store.setVisitor(true);
        else if (sku.equals("co_who_whatsapp_profileadmires"))
            store.setAdmire(true);
        if (activity instanceof TabHomeActivity)
            ((TabHomeActivity) activity).readOwned();
    }
}
