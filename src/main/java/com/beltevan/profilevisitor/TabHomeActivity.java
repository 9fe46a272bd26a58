/*
 * Builds the home screen: a pager of three fragments tied to a tab strip, three load-more buttons
 * with their own listeners, and the billing objects. onCreate also starts a RefreshCountDownTimer
 * and a ContactLoadTask. When that task finishes, the first tab is selected through the pager's
 * message queue. The owned-subscription flags are public fields. readOwned copies them from
 * PreferenceStore on each resume and after a successful purchase, then replays the current tab's
 * selection through TabSelectedListener.
 */
package com.beltevan.profilevisitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.beltevan.profilevisitor.adapters.TabPagerAdapter;
import com.beltevan.profilevisitor.billing.BillingHelper;
import com.beltevan.profilevisitor.contact.ContactLoadTask;
import com.beltevan.profilevisitor.contact.PreferenceStore;
import com.beltevan.profilevisitor.fragment.ProfileAdmireFragment;
import com.beltevan.profilevisitor.fragment.ProfilePictureFragment;
import com.beltevan.profilevisitor.fragment.ProfileVisitorFragment;

/**
 * The three tabs of contacts, each with its load-more button below the pager.
 */
public class TabHomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProfilePictureFragment visitedFragment;
    public ProfileVisitorFragment visitorsFragment;
    public ProfileAdmireFragment admiresFragment;
    public Button loadMoreVisitedButton;
    public Button loadMoreVisitorButton;
    public Button admireButton;
    public PreferenceStore preferenceStore;
    public BillingHelper billingHelper;
    public BillingHelper.OnPurchaseFinishedListener purchaseListener;
    /**
     * visitedOwned, visitorOwned and unlocked mirror PreferenceStore's visited, visitor and admire
     * flags. They hold real values only after readOwned has run.
     */
    public boolean visitedOwned;
    public boolean visitorOwned;
    public boolean unlocked;
    /**
     * Kept in a field so readOwned can call it directly. It is set in onCreate, before onResume
     * first calls readOwned.
     */
    TabSelectedListener tabSelectedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home);
        preferenceStore = new PreferenceStore(this);
        billingHelper = new BillingHelper();
        purchaseListener = new PurchaseListener(this);
        viewPager = (ViewPager) findViewById(R.id.tab_home_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_home_tabs);
        loadMoreVisitedButton = (Button) findViewById(R.id.tab_home_more_visited);
        loadMoreVisitorButton = (Button) findViewById(R.id.tab_home_more_visitor);
        admireButton = (Button) findViewById(R.id.tab_home_more_admire);
        loadMoreVisitedButton.setOnClickListener(new FirstTabClickListener(this));
        loadMoreVisitorButton.setOnClickListener(new SecondTabClickListener(this));
        admireButton.setOnClickListener(new ThirdTabClickListener(this));

        visitedFragment = new ProfilePictureFragment();
        visitorsFragment = new ProfileVisitorFragment();
        admiresFragment = new ProfileAdmireFragment();
        // The order of addFragment is the tab order: visited is 0, visitors is 1 and admires is 2.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(visitedFragment, "Profiles Visited");
        pagerAdapter.addFragment(visitorsFragment, "Visitors");
        pagerAdapter.addFragment(admiresFragment, "Admires");
        // all three tabs keep their views, so each keeps its list while another is shown
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager makes one tab per page, titled from the adapter's titles above.
        tabLayout.setupWithViewPager(viewPager);
        tabSelectedListener = new TabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The timer reaches the activity through a field, which must be set before start.
        RefreshCountDownTimer refreshTimer = new RefreshCountDownTimer();
        refreshTimer.activity = this;
        refreshTimer.start();
        // onPostExecute is overridden here, so the tab post is what runs when the contacts finish
        // loading.
        new ContactLoadTask(this) {
            @Override
            protected void onPostExecute(Void aVoid) {
                // posted through the pager, so that it runs once the tabs have their views
                viewPager.post(new SelectFirstTabRunnable(TabHomeActivity.this));
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after InfoActivity. There,
        // PurchaseListener's host is not TabHomeActivity and skips readOwned, so the flags are
        // picked up here.
        readOwned();
    }

    /**
     * Reads the owned subscriptions, then refreshes the tab on show so its rows follow them.
     */
    void readOwned() {
        // Example: with only the visitor subscription stored, this gives visitedOwned false,
        // visitorOwned true and unlocked false.
        visitedOwned = preferenceStore.isVisited();
        visitorOwned = preferenceStore.isVisitor();
        unlocked = preferenceStore.isAdmire();
        // Calls onTabSelected directly, re-running the tab logic for the page now shown without
        // changing the selection.
        tabSelectedListener.onTabSelected(tabLayout.getTabAt(viewPager.getCurrentItem()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item added, and onOptionsItemSelected does not check which item was
        // chosen.
        menu.add("Info").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, InfoActivity.class));
        return true;
    }
}
