/*
 * Wraps one private SharedPreferences file holding boolean flags for rated, ads, visited, visitor,
 * admire and Facebook-shared. Each setter opens a fresh editor, writes its key and commits
 * straight away. Each getter returns false for a key that was never written.
 */
package com.beltevan.profilevisitor.contact;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    Context context;
    /**
     * Holds the editor most recently made by startEdit. Every setter calls startEdit itself, so
     * callers need no set order of calls.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences("Live_Streming_App_pref", Context.MODE_PRIVATE);
    }

    public void startEdit() {
        editor = prefs.edit();
    }

    /**
     * putBoolean unboxes the argument, so passing null throws NullPointerException.
     */
    public void setRated(Boolean israted) {
        startEdit();
        editor.putBoolean("israted", israted);
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // not checked here.
        editor.commit();
    }

    public Boolean isRated() {
        return (prefs.getBoolean("israted", false));


    }

    public void setAds(Boolean showAds) {
        startEdit();
        editor.putBoolean("ads", showAds);
        editor.commit();
    }

    public Boolean isAds() {
        return (prefs.getBoolean("ads", false));
    }

    public void setVisited(Boolean visited) {
        startEdit();
        editor.putBoolean("visited", visited);
        editor.commit();
    }

    public Boolean isVisited() {
        return (prefs.getBoolean("visited", false));
    }

    public Boolean isVisitor() {
        return (prefs.getBoolean("visitor", false));
    }

    public Boolean isAdmire() {
        return (prefs.getBoolean("admire", false));
    }

    public Boolean isFbShared() {
        return (prefs.getBoolean("isfbshare", false));
    }

    public void setVisitor(Boolean visitor) {
        startEdit();
        editor.putBoolean("visitor", visitor);
        editor.commit();
    }

    public void setAdmire(Boolean admire) {
        startEdit();
        editor.putBoolean("admire", admire);
        editor.commit();
    }

    public void setFbShared(Boolean isfbshare) {
        startEdit();
        editor.putBoolean("isfbshare", isfbshare);
        editor.commit();
    }
}
