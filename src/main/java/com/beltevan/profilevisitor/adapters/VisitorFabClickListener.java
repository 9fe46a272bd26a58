package com.beltevan.profilevisitor.adapters;

/**
 * The rate button of VisitorAdapter's dialog.
 */
class VisitorFabClickListener extends RateUsClickListener {

    VisitorFabClickListener(VisitorAdapter visitoradapter) {
        super(visitoradapter.activity);
    }
}
