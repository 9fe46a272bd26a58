/*
 * Downloads JSON from the URL passed as the first task argument and turns the matching entries
 * into AppItem objects appended to the owner's items list. On the UI thread it then builds the
 * grid adapter over that list. doInBackground runs fetchInBackground, which runs loadAttendance.
 * onPostExecute hands the result to showResult. The items list is filled on the background thread
 * and read only after the task ends.
 */
package com.beltevan.profilevisitor;

import android.net.ParseException;
import android.os.AsyncTask;
import android.widget.Toast;

import com.beltevan.profilevisitor.helpers.AppGridAdapter;
import com.beltevan.profilevisitor.helpers.AppItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchProfilesTask extends AsyncTask<String, Integer, Boolean> {

    final Lisa_StartActivity owner;

    FetchProfilesTask(Lisa_StartActivity lisa_startactivity) {
        super();
        owner = lisa_startactivity;
    }

    /**
     * Returns true only when the server answers 200 and the whole body parses. Any exception is
     * printed and gives false. Items appended before the failure stay in the list.
     */
    protected Boolean loadAttendance(String... strings) {
        try {
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(strings[0]);
            HttpResponse httpresponse = defaulthttpclient.execute(httpget);
            if (httpresponse.getStatusLine().getStatusCode() == 200) {
                String s = EntityUtils.toString(httpresponse.getEntity());
                JSONObject jsonobject = new JSONObject(s);
                // The body must be an object with an array under "attend". Without it a
                // JSONException is thrown and the result is false.
                JSONArray jsonarray = jsonobject.getJSONArray("attend");
                List entries = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++)
                    entries.add(jsonarray.getJSONObject(i));

                // order the entries by their arrange id
                Collections.sort(entries, new VisitTimeComparator());
                // Reads the sorted copies back by index. Every element was copied, so the array
                // length matches the list size. An entry missing any of the five keys throws,
                // which ends the whole load.
                for (int j = 0; j < jsonarray.length(); j++) {
                    JSONObject jsonobject1 = (JSONObject) entries.get(j);
                    AppItem item = new AppItem();
                    item.setAppName(jsonobject1.getString("at_app_name"));
                    item.setStoreLink(jsonobject1.getString("at_store_link"));
                    item.setArrangeId(jsonobject1.getString("at_arrange_id"));
                    item.setAccountNo(jsonobject1.getString("at_account_no"));
                    item.setAttachment(jsonobject1.getString("at_attachment"));
                    // Only entries whose arrange id is exactly "1" and whose name differs from the
                    // one excluded title are kept. Because the sort is stable, the kept entries
                    // stay in server order.
                    if (!item.getAppName().equals("Rangoli & Mehndi Designs") && item.getArrangeId().equals("1"))
                        owner.items.add(item);
                }

                return Boolean.valueOf(true);
            }
        } catch (ParseException parseexception) {
            parseexception.printStackTrace();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Boolean.valueOf(false);
    }

    /**
     * The adapter is built over owner.items even on failure, so entries added before an error
     * still appear, followed by the toast.
     */
    protected void showResult(Boolean success) {
        owner.gridAdapter = new AppGridAdapter(owner.getApplicationContext(), R.layout.start_griditem, owner.items);
        owner.gridView.setAdapter(owner.gridAdapter);
        if (!success.booleanValue())
            Toast.makeText(owner.getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_SHORT).show();
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Boolean fetchInBackground(String... strings) {
        return loadAttendance(strings);
    }

    protected Boolean doInBackground(String... strings) {
        return fetchInBackground(strings);
    }

    protected void onPostExecute(Boolean result) {
        showResult(result);
    }
}
