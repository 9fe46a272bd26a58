package com.beltevan.profilevisitor.billing;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's billing service, which is not rebuilt here. Every purchase is answered
 * unpaid; only a test's own call to markPaid lets a sku's purchase succeed.
 */
public class BillingHelper {

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean purchased);
    }

    private final Set<String> paid = new HashSet<String>();

    /** For tests only. */
    public void markPaid(String sku) {
        paid.add(sku);
    }

    public void startPurchase(Activity activity, String sku, String itemType, int requestCode,
                              OnPurchaseFinishedListener listener, String extraData) {
        listener.onPurchaseFinished(sku, paid.contains(sku));
    }
}
