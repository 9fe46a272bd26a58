/*
 * Holds the visitors list and its state. sourceItems gets every cached contact on the first load,
 * displayItems is the part shown, and needsLoad stays true until a load has found contacts.
 * VisitorLoadTask writes these fields and the views directly. updateViews shows the list and sets
 * the home screen's buttons so only the visitors' load-more button can appear, and only while rows
 * remain.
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
import com.beltevan.profilevisitor.adapters.VisitorAdapter;

import java.util.ArrayList;

/**
 * The visitors tab: all contacts, five at a time; it loads when the tab is first refreshed.
 */
public class ProfileVisitorFragment extends Fragment {

    /**
     * Cleared only by a load that finds at least one contact.
     */
    public boolean needsLoad = true;

    RelativeLayout emptyLayout;
    RelativeLayout contentLayout;
    RecyclerView recyclerView;
    /**
     * Set when a VisitorLoadTask is built and never cleared in this class. So refresh starts a
     * load at most once, and later loads come from reloadMore.
     */
    ProgressDialog loadingDialog;
    ArrayList sourceItems = new ArrayList();
    /**
     * Replaced by each load, never edited in place, so the adapter in use keeps its own list.
     */
    ArrayList displayItems = new ArrayList();
    VisitorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_visitor, container, false);
        contentLayout = (RelativeLayout) root.findViewById(R.id.profile_visitor_showlayout);
        emptyLayout = (RelativeLayout) root.findViewById(R.id.profile_visitor_hidelayout);
        recyclerView = (RecyclerView) root.findViewById(R.id.profile_visitor_scrollableview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getBaseContext()));
        recyclerView.setHasFixedSize(true);
        // A rebuilt view reuses the adapter from the last load. Before any load, the list has no
        // adapter until VisitorLoadTask sets one.
        if (!needsLoad)
            recyclerView.setAdapter(adapter);
        return root;
    }

    public void updateViews() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        TabHomeActivity tabh = (TabHomeActivity) getActivity();

        // Example: with 12 contacts and 10 shown, the button stays visible; once all 12 are shown
        // the sizes match and it hides.
        if (this.sourceItems.size() == this.displayItems.size()) {
            tabh.loadMoreVisitorButton.setVisibility(View.GONE);
        } else {
            tabh.loadMoreVisitorButton.setVisibility(View.VISIBLE);
        }

        // All three buttons sit below the pager, so this tab hides the other two tabs' buttons.
        tabh.loadMoreVisitedButton.setVisibility(View.GONE);
        tabh.admireButton.setVisibility(View.GONE);
    }

    /**
     * Rebinds the rows once loaded; before that, loads them unless the view is not made yet or a
     * load has already started.
     */
    public void refresh() {
        if (!needsLoad) {
            adapter.notifyDataSetChanged();
            updateViews();
        } else if (recyclerView != null && loadingDialog == null)
            new VisitorLoadTask(this).execute();
    }

    public void reloadMore() {
        // There is no guard here: each call starts another task, and that task replaces
        // loadingDialog with a new dialog.
        new VisitorLoadTask(this).execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first successful load needsLoad is true, so calls that come before the views
        // exist skip updateViews.
        if (!needsLoad) {
            updateViews();
        }
    }
}
