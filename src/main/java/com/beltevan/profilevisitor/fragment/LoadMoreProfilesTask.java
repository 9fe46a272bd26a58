/*
 * Reveals the next page of visited profiles. The constructor builds a dialog that cannot be
 * cancelled, so the task must be created on the main thread. onPreExecute shows the dialog and the
 * worker grows a copy of the display list by one batch. onPostExecute dismisses the dialog,
 * updates the host's buttons, logs the list and binds a new RateAdapter.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.beltevan.profilevisitor.adapters.RateAdapter;
import com.beltevan.profilevisitor.contact.ContactUtils;

import java.util.ArrayList;

class LoadMoreProfilesTask extends AsyncTask<Void, Void, Void> {

    final ProfilePictureFragment owner;


    LoadMoreProfilesTask(ProfilePictureFragment owner) {
        this.owner = owner;
        owner.loadMoreDialog = new ProgressDialog(owner.getActivity());
        owner.loadMoreDialog.setMessage("Loading...");
        owner.loadMoreDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // the shown list stays as it is until onPostExecute hands the longer one to a new adapter
        ArrayList more = new ArrayList(owner.displayItems);
        // Passing 0 with a non-empty copy takes the grow branch. Example: 5 of 8 shown becomes 10,
        // capped to 8.
        ContactUtils.getFixedRecords(owner.sourceItems, more, "Load More Profile Visited", 0);
        owner.displayItems = more;
        Log.e("doInBackground()", "MainArraySize: " + owner.displayItems.size());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {

            owner.loadMoreDialog.dismiss();

            // displayItems already holds the longer list, so the load-more button hides once its
            // size equals sourceItems.
            owner.updateViews();
            // Logs every shown contact.
            ContactUtils.printAllData(owner.displayItems, "From on post LoadMore");

            owner.adapter = new RateAdapter(owner.getActivity(), owner.displayItems);
            owner.recyclerView.setAdapter(owner.adapter);


        } catch (Exception e) {
            Log.e("error2", e.toString() + "");
            e.printStackTrace();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        owner.loadMoreDialog.show();
    }

}
