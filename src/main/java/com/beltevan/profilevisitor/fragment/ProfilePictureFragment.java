/*
 * Tab listing visited profiles taken from every second contact in the first half of the cache.
 * onCreateView starts ProfileLoadTask when the cache has contacts, rebinds earlier rows, or starts
 * ContactLoadTask to fill the cache. needsLoad turns false only after a load finds contacts.
 * updateViews sets the host's buttons on every call, whether or not this tab is visible.
 * reloadMore grows the list by one batch through LoadMoreProfilesTask.
 */
package com.beltevan.profilevisitor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.beltevan.profilevisitor.R;
import com.beltevan.profilevisitor.TabHomeActivity;
import com.beltevan.profilevisitor.adapters.RateAdapter;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.ContactLoadTask;
import com.beltevan.profilevisitor.contact.PreferenceStore;

import java.util.ArrayList;

public class ProfilePictureFragment extends Fragment {

    /**
     * True from construction until ProfileLoadTask finds contacts. onCreateView, refresh and
     * setUserVisibleHint branch on it.
     */
    public boolean needsLoad = false;

    public ProfilePictureFragment() {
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
     * are on screen.
     */
    ArrayList sourceItems = new ArrayList();
    ArrayList displayItems = new ArrayList();
    RateAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_picture, container, false);

        prefs = new PreferenceStore(this.getActivity());
        contentLayout = (RelativeLayout) root.findViewById(R.id.profile_picture_showlayout);
        emptyLayout = (RelativeLayout) root.findViewById(R.id.profile_picture_hidelayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.dummyfrag_scrollableview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        recyclerView.setHasFixedSize(true);

        // If the cache has contacts, rows load now. Otherwise, earlier rows are rebound, or a
        // contact query is started that only fills the cache.
        if (needsLoad  && ContactCache.contacts != null ) {
            if (ContactCache.contacts.size() > 0) {
                System.out.println("Oncreate ProfilePicturesFragment: MaterialConstants.mArrayListWhatsAppContact Size: " + ContactCache.contacts.size());
                ProfileLoadTask loadTask = new ProfileLoadTask(this);
                loadTask.execute();


            } else {
                // Rows gathered earlier are rebound instead of querying contacts again.
                if (sourceItems.size() > 0) {
                    adapter = new RateAdapter(getActivity(), displayItems);
                    recyclerView.setAdapter(adapter);
                    updateViews();
                } else {
                    System.out.println("Oncreate ProfilePicturesFragment: MaterialConstants.mArrayListWhatsAppContact Size is 0");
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
     * Casting the host throws ClassCastException unless it is a TabHomeActivity. The visitor and
     * admire buttons are always hidden here.
     */
    public void updateViews() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        TabHomeActivity tabh = (TabHomeActivity) getActivity();

        // Example: 3 of 3 shown hides the button, and 5 of 8 shows it.
        if (this.sourceItems.size() == this.displayItems.size()) {
            tabh.loadMoreVisitedButton.setVisibility(View.GONE);
        } else {
            tabh.loadMoreVisitedButton.setVisibility(View.VISIBLE);
        }


        tabh.loadMoreVisitorButton.setVisibility(View.GONE);
        tabh.admireButton.setVisibility(View.GONE);

    }

    /**
     * Rebinds the rows once loaded; before that, loads them unless the view is not made yet or a
     * load has already started.
     */
    public void refresh() {
        if (!needsLoad) {
            // Redraws the rows through the adapter that is already set.
            adapter.notifyDataSetChanged();
            updateViews();
        } else if (recyclerView != null && loadingDialog == null)
            new ProfileLoadTask(this).execute();
    }

    /**
     * Each call starts a new task, whose constructor builds a dialog, so this must run on the main
     * thread.
     */
    public void reloadMore() {
        LoadMoreProfilesTask loadMoreTask = new LoadMoreProfilesTask(this);
        loadMoreTask.execute();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // updateViews dereferences contentLayout, which is null before onCreateView. needsLoad is
        // only cleared by a load that ran with the view built.
        if (!needsLoad) {
            updateViews();
        }
    }


}
