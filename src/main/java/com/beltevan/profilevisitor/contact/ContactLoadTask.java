/*
 * Runs the WhatsApp contact query off the main thread, which replaces ContactCache.contacts, and
 * then logs the new size. Completion does nothing else, so callers must read the cache again later
 * to see the result.
 */
package com.beltevan.profilevisitor.contact;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

public class ContactLoadTask extends AsyncTask<Void, Void, Void> {

    Activity activity;
    public ContactLoadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        ContactUtils.loadWhatsAppContacts(activity);
        Log.e("getAllContacts() ","MaterialConstants.mArrayListWhatsAppContact size: " + ContactCache.contacts.size());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
