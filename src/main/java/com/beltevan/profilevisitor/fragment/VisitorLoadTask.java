/*
 * An AsyncTask bound to one ProfileVisitorFragment. The constructor builds a non-cancelable
 * progress dialog on the fragment and onPreExecute shows it. doInBackground builds a longer
 * display list off the main thread. onPostExecute dismisses the dialog, then either shows the
 * empty layout or puts the new list into a fresh VisitorAdapter. The task must be built on the
 * main thread, since it creates a dialog.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.beltevan.profilevisitor.adapters.VisitorAdapter;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.ContactUtils;

import java.util.ArrayList;

/**
 * Loads the visitors tab: the first run takes all contacts, and each run shows five more.
 */
class VisitorLoadTask extends AsyncTask<Void, Void, Void> {

    final ProfileVisitorFragment owner;

    VisitorLoadTask(ProfileVisitorFragment owner) {
        this.owner = owner;
        owner.loadingDialog = new ProgressDialog(owner.getActivity());
        owner.loadingDialog.setMessage("Loading Visitors...");
        owner.loadingDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The cache is copied only on the first run, while sourceItems is empty; later runs reuse
        // it.
        if (owner.sourceItems.isEmpty())
            owner.sourceItems.addAll(ContactCache.contacts);
        // the shown list stays as it is until onPostExecute hands the longer one to a new adapter
        ArrayList more = new ArrayList(owner.displayItems);
        // Records from sourceItems are added to the copy, and the other arguments are passed as
        // they stand.
        ContactUtils.getFixedRecords(owner.sourceItems, more, "LoadVisitors", 0);
        // Written on the background thread; onPostExecute reads it after the task has finished.
        owner.displayItems = more;
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        owner.loadingDialog.dismiss();
        // No contacts leaves needsLoad true and the adapter unset.
        if (owner.sourceItems.size() == 0) {
            owner.contentLayout.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            owner.adapter = new VisitorAdapter(owner.getActivity(), owner.displayItems);
            owner.recyclerView.setAdapter(owner.adapter);
            owner.updateViews();
            // Cleared last, once the adapter and views are in place, so refresh and
            // setUserVisibleHint only touch a ready list.
            owner.needsLoad = false;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.loadingDialog.show();
    }
}
