/*
 * Fills the visited-profiles fragment. The constructor makes a dialog that cannot be cancelled and
 * stores it in owner.loadingDialog, so the task must be built on the main thread. Because the
 * dialog is set in the constructor, refresh treats a load as started even before execute. The
 * worker picks cached contacts into sourceItems and copies the first page into displayItems.
 * onPostExecute then shows the empty layout, or binds a RateAdapter and clears needsLoad.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.beltevan.profilevisitor.adapters.RateAdapter;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.ContactUtils;

class ProfileLoadTask extends AsyncTask<String, String, String> {

     final ProfilePictureFragment owner;


    ProfileLoadTask(ProfilePictureFragment owner) {
        this.owner = owner;

        owner.loadingDialog = new ProgressDialog(owner.getActivity());
        owner.loadingDialog.setMessage("Loading Profiles Visited...");
        owner.loadingDialog.setCancelable(false);
    }


    @Override
    protected String doInBackground(String... strings) {

        // every second contact from the first half of the list
        for (int i = 0; i < ContactCache.contacts.size()/2 ; i++) {
            // Example: 11 cached contacts give 11 / 2 = 5, so i runs 0..4 and picks 0, 2 and 4.
            // Integer division leaves the middle item out when the size is odd.
            if (i % 2 == 0) {
                owner.sourceItems.add(ContactCache.contacts.get(i));
            }
        }

        // Passing 5 with an empty display list copies the first min(5, source size) items; the 3
        // items above are all copied.
        ContactUtils.getFixedRecords(owner.sourceItems, owner.displayItems, "LoadDataFromWhatsApp(ProfileVisited)", 5);
        return null;

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            owner.loadingDialog.dismiss();
            // needsLoad stays true, but loadingDialog remains set, so refresh will not start
            // another ProfileLoadTask; only a new onCreateView retries.
            if (owner.sourceItems.size() == 0) {
                owner.contentLayout.setVisibility(View.GONE);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.needsLoad = true;
            } else {
                owner.adapter = new RateAdapter(owner.getActivity(), owner.displayItems);
                owner.recyclerView.setAdapter(owner.adapter);
                owner.contentLayout.setVisibility(View.VISIBLE);
                owner.emptyLayout.setVisibility(View.GONE);
                owner.updateViews();
                owner.needsLoad = false;
            }
        } catch (Exception e) {
            Log.e("error2", e.toString() + "");
            e.printStackTrace();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.loadingDialog.show();
    }

}
