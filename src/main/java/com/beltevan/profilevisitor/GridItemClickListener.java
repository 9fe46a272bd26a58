/*
 * Opens the store link of the tapped grid entry by using the position to index the owner's items
 * list and sending the link as a VIEW intent. Any failure, such as a bad link or no app to handle
 * it, is swallowed.
 */
package com.beltevan.profilevisitor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.beltevan.profilevisitor.helpers.AppItem;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final Lisa_StartActivity owner;

    GridItemClickListener(Lisa_StartActivity startActivity) {
        owner = startActivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((AppItem) owner.items.get(i)).getStoreLink().toString()));
            owner.startActivity(intent);
        } catch (Exception exception) {
        }
    }
}
