/*
 * Exercises TabHomeActivity's three tabs (visited, visitors, admires) through the AppHost helpers:
 * contacts(...) fills the fake contact provider, tabs() opens the activity, and waitFor polls
 * until a tab's list has an adapter, because rows arrive after the tab is shown. Most checks read
 * the static ContactCache.contacts list, or the list's rows and the three load-more buttons.
 * Loading more builds a new adapter rather than growing the old one, so tests hold the earlier
 * adapter to prove its count did not change.
 */
package com.beltevan.profilevisitor;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltevan.profilevisitor.contact.Contact;
import com.beltevan.profilevisitor.contact.ContactCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.beltevan.profilevisitor.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Selects the tab and then waits until that tab's list has an adapter, so callers can read
     * rows at once.
     */
    static TabHomeActivity onTab(int tab) {
        TabHomeActivity activity = tabs();
        activity.tabLayout.getTabAt(tab).select();
        waitFor(() -> list(activity, tab).getAdapter() != null);
        return activity;
    }

    static void assertRows(TabHomeActivity activity, int tab, String... names) {
        // The row count is checked first, so a missing or extra row fails before any name is
        // compared.
        assertEquals(names.length, list(activity, tab).getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++)
            assertEquals("row " + i, names[i], name(row(activity, tab, i)));
    }

    /** The load-more buttons' visibility, in tab order. */
    static String buttons(TabHomeActivity activity) {
        // Each button adds "+" only when VISIBLE, and INVISIBLE or GONE both add "-"; "+--" means
        // only the visited tab's button shows.
        String shown = "";
        for (View button : new View[]{activity.loadMoreVisitedButton, activity.loadMoreVisitorButton, activity.admireButton})
            shown += button.getVisibility() == View.VISIBLE ? "+" : "-";
        return shown;
    }

    @Test
    public void onlyWhatsAppContactsLoadEachWithATimeAgoByItsPlaceInFive() {
        // The provider records each cursor it hands out, and every one must be closed once loading
        // ends.
        Contacts provider = contacts(40, 2);
        tabs();
        assertEquals(40, ContactCache.contacts.size());
        assertTrue(provider.given.size() > 0);
        for (Cursor cursor : provider.given)
            assertTrue(cursor.isClosed());
        // Contact i is checked against the pattern at i % 5: for example, contact 7 gives 7 % 5 =
        // 2, which is HOURS, and contact 4 may match either kind.
        String[] kinds = {DAYS, HOURS, HOURS, DAYS, DAYS + "|" + HOURS};
        for (int i = 0; i < 40; i++) {
            Contact contact = (Contact) ContactCache.contacts.get(i);
            assertEquals("Contact " + i, contact.getName());
            assertTrue(contact.getTimeAgo(), contact.getTimeAgo().matches(kinds[i % 5]));
        }
    }

    /**
     * DAYS takes 0 to 19 days, with "day" or "days", or "more than a month"; HOURS takes any count
     * of Minutes, Hour or Hours; matches() needs the whole text to fit.
     */
    static final String DAYS = "1?\\d days? ago|more than a month", HOURS = "\\d+ (Minutes|Hours?) ago";

    @Test
    public void visitedTabShowsEverySecondContactOfTheFirstHalfThenTheRateAndLockedRows() {
        contacts(40, 2);
        TabHomeActivity activity = tabs();
        String rate = activity.getString(R.string.rateus), buy = activity.getString(R.string.buy_to_watch);
        // The first page has five rows: even contacts 0 and 2, the rate row, then two locked rows;
        // only the visited button shows.
        assertRows(activity, 0, "Contact 0", "Contact 2", rate, buy, buy);
        assertEquals("+--", buttons(activity));
    }

    @Test
    public void visitorsTabLocksEveryRow() {
        contacts(40, 2);
        TabHomeActivity activity = onTab(1);
        String buy = activity.getString(R.string.buy_to_watch);
        assertRows(activity, 1, buy, buy, buy, buy, buy);
    }

    @Test
    public void admiresTabShowsEveryFifthContactThenTheShareAndBuyRows() {
        contacts(40, 2);
        TabHomeActivity activity = onTab(2);
        String buy = activity.getString(R.string.buy_to_watch);
        assertRows(activity, 2, "Contact 0", activity.getString(R.string.share_on_fb), buy, buy, buy);
    }

    @Test
    public void loadMoreAddsTheNextFiveAndHidesWhenAllAreShown() {
        contacts(40, 2);
        TabHomeActivity activity = tabs();
        // The first adapter is kept so the test can show that the click put in a new ten-row
        // adapter while the old one still holds 5.
        RecyclerView.Adapter visited = list(activity, 0).getAdapter();
        activity.loadMoreVisitedButton.performClick();
        waitFor(() -> list(activity, 0).getAdapter().getItemCount() == 10);
        assertEquals("the rows on show change only with their adapter", 5, visited.getItemCount());
        // Rows 5 and 6 hold contacts 10 and 12, so the second page carries on with even contacts
        // after the five rows of the first page.
        assertEquals("Contact 10", name(row(activity, 0, 5)));
        assertEquals("Contact 12", name(row(activity, 0, 6)));
        assertEquals("---", buttons(activity));

        activity.tabLayout.getTabAt(1).select();
        waitFor(() -> list(activity, 1).getAdapter() != null);
        // Visitors grows 10, 15, …, 40, which is seven clicks; its button shows before each click
        // and hides once all 40 contacts are listed.
        for (int shown = 10; shown <= 40; shown += 5) {
            assertEquals("-+-", buttons(activity));
            RecyclerView.Adapter before = list(activity, 1).getAdapter();
            activity.loadMoreVisitorButton.performClick();
            // The loop variable is not effectively final, so the lambda needs this copy.
            int expected = shown;
            waitFor(() -> list(activity, 1).getAdapter().getItemCount() == expected);
            assertEquals(shown - 5, before.getItemCount());
        }
        assertEquals("---", buttons(activity));

        activity.tabLayout.getTabAt(2).select();
        RecyclerView.Adapter admires = list(activity, 2).getAdapter();
        activity.admireButton.performClick();
        // One admires click takes the list from 5 to 8 rows, and then its button hides.
        waitFor(() -> list(activity, 2).getAdapter().getItemCount() == 8);
        assertEquals(5, admires.getItemCount());
        assertEquals("---", buttons(activity));
    }

    @Test
    public void eachTabShowsItsRowsAgainWhenItsViewIsMadeAgain() {
        contacts(40, 2);
        TabHomeActivity activity = onTab(1);
        activity.tabLayout.getTabAt(2).select();
        waitFor(() -> list(activity, 2).getAdapter() != null);
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Fragment fragment : fragments.getFragments()) {
            // Detaching and then attaching each fragment, with commitNow so each step runs at
            // once, rebuilds its view; every tab must then show its 5 rows again.
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        for (int tab = 0; tab < 3; tab++)
            assertEquals("tab " + tab, 5, list(activity, tab).getAdapter().getItemCount());
    }

    @Test
    public void swipingOrSelectingATabMovesThePagerAndShowsOnlyItsButton() {
        contacts(40, 2);
        TabHomeActivity activity = tabs();
        // Moving the pager must select the matching tab, and selecting a tab must move the pager;
        // the buttons follow the page shown.
        activity.viewPager.setCurrentItem(2);
        waitFor(() -> list(activity, 2).getAdapter() != null);
        assertEquals(2, activity.tabLayout.getSelectedTabPosition());
        assertEquals("--+", buttons(activity));

        activity.tabLayout.getTabAt(1).select();
        waitFor(() -> list(activity, 1).getAdapter() != null);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("-+-", buttons(activity));

        activity.tabLayout.getTabAt(0).select();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("+--", buttons(activity));
    }

    @Test
    public void withoutWhatsAppContactsEachTabShowsItsEmptyLayout() {
        // With no contacts, each tab must show its own empty layout and every load-more button
        // stays hidden.
        contacts(0, 3);
        TabHomeActivity activity = launch(TabHomeActivity.class);
        int[] empty = {R.id.profile_picture_hidelayout, R.id.profile_visitor_hidelayout, R.id.profile_admire_hidelayout};
        for (int tab = 0; tab < 3; tab++) {
            activity.tabLayout.getTabAt(tab).select();
            int id = empty[tab];
            waitFor(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
        assertEquals("---", buttons(activity));
    }
}
