/*
 * Reveals the next page of admirers. The constructor builds a dialog that cannot be cancelled, so
 * the task must be created on the main thread. onPreExecute shows the dialog and the worker
 * extends a copy of the display list by one batch. onPostExecute dismisses the dialog and binds a
 * new ProfileAdapter to the longer list.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.beltevan.profilevisitor.adapters.ProfileAdapter;
import com.beltevan.profilevisitor.contact.ContactUtils;

import java.util.ArrayList;

class LoadMoreAdmiresTask extends AsyncTask<Void, Void, Void> {

    final ProfileAdmireFragment owner;

    LoadMoreAdmiresTask(ProfileAdmireFragment owner) {
        this.owner = owner;
        owner.loadMoreDialog = new ProgressDialog(owner.getActivity());
        owner.loadMoreDialog.setMessage("Loading...");
        owner.loadMoreDialog.setCancelable(false);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // the shown list stays as it is until onPostExecute hands the longer one to a new adapter
        ArrayList more = new ArrayList(owner.displayItems);
        // Passing 0 with a non-empty copy takes the grow branch, so the copy is cleared and
        // refilled with size plus batchSize source items. Example: 5 of 12 shown becomes 10.
        ContactUtils.getFixedRecords(owner.sourceItems, more, "LoadAdmires Load More", 0);
        // The field is swapped on the worker thread. The adapter on screen keeps its old list
        // until onPostExecute sets a new adapter.
        owner.displayItems = more;
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            owner.loadMoreDialog.dismiss();
            owner.adapter = new ProfileAdapter(owner.getActivity(), owner.displayItems);
            owner.recyclerView.setAdapter(owner.adapter);

            owner.updateViews();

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
