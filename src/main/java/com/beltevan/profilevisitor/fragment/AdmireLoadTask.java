/*
 * Fills the admire fragment from the cached contacts. On the worker thread it picks cached
 * contacts into the fragment's source list and copies the first page into its display list. On the
 * main thread it then shows either the empty layout or a ProfileAdapter over the display list. The
 * fragment's loadingDialog also marks that a load has begun, and ProfileAdmireFragment.refresh
 * checks it before starting another.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.beltevan.profilevisitor.adapters.ProfileAdapter;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.ContactUtils;

class AdmireLoadTask extends AsyncTask<Void, Void, Void> {


    final ProfileAdmireFragment owner;

    AdmireLoadTask(ProfileAdmireFragment owner) {
        this.owner = owner;

    }

    @Override
    protected Void doInBackground(Void... voids) {

        // every fifth contact is shown as an admirer
        for (int i = 0; i < ContactCache.contacts.size(); i++) {
            if (i % 5 == 0) {
                // Appends without clearing first, so each run adds these contacts again.
                owner.sourceItems.add(ContactCache.contacts.get(i));
            }
        }
        // Passing 5 with an empty display list takes the mArrayListSize branch. For example, 23
        // cached contacts give indices 0, 5, 10, 15 and 20, and all 5 are copied.
        ContactUtils.getFixedRecords(owner.sourceItems, owner.displayItems, "LoadAdmires", 5);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Any exception from these view updates is logged and not rethrown.
        try {
            owner.loadingDialog.dismiss();

            // An empty source keeps needsLoad true, so the next onCreateView tries again.
            if (owner.sourceItems.size() == 0) {
                owner.contentLayout.setVisibility(View.GONE);
                owner.emptyLayout.setVisibility(View.VISIBLE);
                owner.needsLoad = true;
            } else {
              owner.adapter = new ProfileAdapter(owner.getActivity(), owner.displayItems);
                owner.recyclerView.setAdapter(owner.adapter);
                owner.contentLayout.setVisibility(View.VISIBLE);
                owner.emptyLayout.setVisibility(View.GONE);

                owner.updateViews();
                owner.needsLoad = false;
            }

        }  catch (Exception e) {
            Log.e("error2", e.toString() + "");
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs on the main thread before doInBackground. Setting loadingDialog here
        // is what stops refresh from starting a second load.
        owner.loadingDialog = new ProgressDialog(owner.getActivity());
        owner.loadingDialog.setMessage("Loading Admires...");
        owner.loadingDialog.setCancelable(false);

        owner.loadingDialog.show();
    }

}
