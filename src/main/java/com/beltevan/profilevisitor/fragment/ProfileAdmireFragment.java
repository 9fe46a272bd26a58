/*
 * Tab listing admirers picked from the cached contacts. onCreateView either starts AdmireLoadTask
 * when the cache is filled, rebinds earlier rows, or starts ContactLoadTask to fill the cache.
 * needsLoad turns false only after a load finds contacts. updateViews swaps the content and empty
 * layouts and, while this tab is visible, sets the host activity's buttons. reloadMore grows the
 * list by one batch, and shareOnFacebook sends a text share to the Facebook app and records it in
 * preferences.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beltevan.profilevisitor.R;
import com.beltevan.profilevisitor.TabHomeActivity;
import com.beltevan.profilevisitor.adapters.ProfileAdapter;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.ContactLoadTask;
import com.beltevan.profilevisitor.contact.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;

public class ProfileAdmireFragment extends Fragment {
    /**
     * True from construction until AdmireLoadTask finds contacts. onCreateView, refresh and
     * setUserVisibleHint branch on it.
     */
    public boolean needsLoad = false;
    public ProfileAdmireFragment() {
        needsLoad = true;
    }

    RelativeLayout emptyLayout;
    RelativeLayout contentLayout;
    RecyclerView recyclerView;
    ProgressDialog loadingDialog;
    ProgressDialog loadMoreDialog;
    PreferenceStore prefs;
    /**
     * sourceItems holds every candidate and displayItems holds copies of its leading items that
     * are on screen. getFixedRecords caps displayItems at the size of sourceItems.
     */
    ArrayList sourceItems = new ArrayList();
    ArrayList displayItems = new ArrayList();
    ProfileAdapter adapter;



    /**
     * Builds a plain-text SEND intent and scans the activities that can handle it. It targets the
     * first one whose package starts with the Facebook app's package name, or shows a toast when
     * none matches.
     */
    public void shareOnFacebook() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "Omg... Now, I can seen who is visiting my whatsapp profile by this android app\n\n https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        intent.setType("text/plain");
        PackageManager pm = getActivity().getPackageManager();
        boolean facebookAppFound = false;
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity could reach.
        Iterator it = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
        while (true) {
            if (it.hasNext()) {
                ResolveInfo info = (ResolveInfo) it.next();
                if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    facebookAppFound = true;
                    break;
                }
            } else
                break;
        }

        if (facebookAppFound) {
            // The flag is saved before the share screen opens, so it stays set even if the user
            // backs out.
            prefs.setFbShared(true);
            startActivity(intent);
            adapter.refresh();

        } else
            Toast.makeText(getActivity(), "Facebook app isn't found", Toast.LENGTH_LONG).show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_admire, container, false);
        prefs = new PreferenceStore(getActivity());
        contentLayout = (RelativeLayout) root.findViewById(R.id.profile_admire_showlayout);
        emptyLayout = (RelativeLayout) root.findViewById(R.id.profile_admire_hidelayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.profile_admire_scrollableview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        recyclerView.setHasFixedSize(true);
        // If the cache has contacts, rows load now. Otherwise, rows from an earlier load are
        // rebound, or a contact query is started. After ContactLoadTask fills the cache, this
        // fragment loads rows only when refresh or another onCreateView runs.
        if (needsLoad && ContactCache.contacts != null) {

            if (ContactCache.contacts.size() > 0) {
                System.out.println("Oncreate : MaterialConstants.mArrayListWhatsAppContact Size: " + ContactCache.contacts.size());
                AdmireLoadTask loadTask = new AdmireLoadTask(this);
                loadTask.execute();


            } else {
                // Rows gathered earlier are rebound instead of querying contacts again.
                if (sourceItems.size() > 0) {
                    adapter = new ProfileAdapter(getActivity(), displayItems);
                    recyclerView.setAdapter(adapter);
                    updateViews();
                } else {
                    System.out.println("Oncreate : MaterialConstants.mArrayListWhatsAppContact Size is 0");
                    ContactLoadTask loadThread = new ContactLoadTask(getActivity());
                    loadThread.execute();
                }
            }
        } else if (!needsLoad) {
            recyclerView.setAdapter(adapter);
        }

        return root;
    }


    /**
     * Casting the host throws ClassCastException unless it is a TabHomeActivity. The other tab's
     * load-more buttons are always hidden here.
     */
    public void updateViews() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        TabHomeActivity tabh = (TabHomeActivity) getActivity();
        // this tab loads while another is on show: only the tab on show sets the buttons
        if (!getUserVisibleHint())
            return;

        // Example: 5 of 7 shown keeps the button visible, and 7 of 7 hides it.
        if (this.sourceItems.size() == this.displayItems.size()) {
            tabh.admireButton.setVisibility(View.GONE);
        } else {
            tabh.admireButton.setVisibility(View.VISIBLE);
        }


        tabh.loadMoreVisitedButton.setVisibility(View.GONE);
        tabh.loadMoreVisitorButton.setVisibility(View.GONE);

    }


    /**
     * Rebinds the rows once loaded; before that, loads them unless the view is not made yet or a
     * load has already started.
     */
    public void refresh() {
        if (!needsLoad) {
            adapter.refresh();
            updateViews();
        } else if (recyclerView != null && loadingDialog == null)
            new AdmireLoadTask(this).execute();
    }

    /**
     * Each call starts a new task, whose constructor builds a dialog, so this must run on the main
     * thread.
     */
    public void reloadMore() {
        LoadMoreAdmiresTask loadMoreTask = new LoadMoreAdmiresTask(this);
        loadMoreTask.execute();
    }


    /**
     * updateViews dereferences contentLayout, which is null before onCreateView. needsLoad is only
     * cleared by a load that ran with the view built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!needsLoad) {
            updateViews();
        }
    }
}
