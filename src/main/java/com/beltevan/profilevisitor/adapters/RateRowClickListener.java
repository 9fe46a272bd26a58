package com.beltevan.profilevisitor.adapters;

/**
 * The rate row of RateAdapter: it rates as the dialog's rate button does.
 */
class RateRowClickListener extends RateFabClickListener {

    RateRowClickListener(RateAdapter rateadapter) {
        super(rateadapter);
    }
}
