package com.beltevan.profilevisitor.adapters;

import android.view.View;

/**
 * The rate button of RateAdapter's dialog; RateAdapter's rows show the rating at once.
 */
class RateFabClickListener extends RateUsClickListener {

    final RateAdapter adapter;

    RateFabClickListener(RateAdapter rateadapter) {
        super(rateadapter.activity);
        adapter = rateadapter;
    }

    public void onClick(View view) {
        super.onClick(view);
        adapter.notifyDataSetChanged();
    }
}
