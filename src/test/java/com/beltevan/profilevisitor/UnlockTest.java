/*
 * Covers the ways the list's locked rows unlock: the rate row and each dialog's rate button open
 * the store page, the share row shares to Facebook, buy rows go through BillingHelper, and the
 * info screen offers the subscriptions. The test's PreferenceStore uses the same application
 * context as the activity, so the test reads what the activity stored. Reopening the activity with
 * tabs() checks that an unlock survives a restart. BillingHelper answers every purchase as unpaid
 * unless markPaid was called for that sku.
 */
package com.beltevan.profilevisitor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevan.profilevisitor.contact.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.beltevan.profilevisitor.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    /**
     * In the info-screen test, paying only index 1 sets the visitor preference and leaves the
     * other two unset.
     */
    static final String[] SKUS = {"co_who_whatsapp_profile_visited", "co_who_whatsapp_profilevisitor", "co_who_whatsapp_profileadmires"};

    PreferenceStore prefs;
    TabHomeActivity activity;

    @Before
    public void open() {
        contacts(40, 0);
        prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        activity = tabs();
    }

    void show(int tab) {
        activity.tabLayout.getTabAt(tab).select();
        waitFor(() -> list(activity, tab).getAdapter() != null);
    }

    /** The name on row i of a tab as the list now shows it. */
    String shown(int tab, int i) {
        // The test waits for any pending layout so the view holder shows the newest rows;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        waitFor(() -> !list(activity, tab).isLayoutRequested());
        return name(list(activity, tab).findViewHolderForAdapterPosition(i).itemView);
    }

    @Test
    public void rateRowOpensThisAppsStorePageAndThenShowsItsContactAfterARestartToo() {
        // Row 2 of the visited tab is the rate row; after it is clicked, that place shows Contact
        // 4, the third even contact, and it still does after the reopen.
        row(activity, 0, 2).performClick();
        assertEquals("market://details?id=com.beltevan.profilevisitor", nextStarted().getDataString());
        assertEquals("Contact 4", shown(0, 2));
        activity = tabs();
        assertEquals("Contact 4", shown(0, 2));
    }

    @Test
    public void eachDialogsRateButtonRatesTheApp() {
        // The preference is set before tabs() reopens the activity, so the new activity reads it.
        prefs.setVisitor(true);
        activity = tabs();
        for (int tab = 0; tab < 3; tab++) {
            show(tab);
            // Rated is cleared for each tab, so isRated being true proves that this dialog's
            // button set it.
            prefs.setRated(false);
            row(activity, tab, 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.material_dialog_auto_fab_rate_us).performClick();
            assertEquals("market://details?id=com.beltevan.profilevisitor", nextStarted().getDataString());
            assertTrue(prefs.isRated());
        }
    }

    @Test
    public void shareRowSharesToFacebookOrSaysItIsNotFound() {
        show(2);
        // Row 1 of admires is the share row; with nothing to handle the share, a toast appears and
        // the shared flag stays false.
        row(activity, 2, 1).performClick();
        assertEquals("Facebook app isn't found", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isFbShared());

        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
        // Robolectric's package manager now resolves a text/plain send to a Facebook activity, so
        // the next click starts it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        row(activity, 2, 1).performClick();
        Intent share = nextStarted();
        assertEquals("com.facebook.katana", share.getComponent().getPackageName());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.beltevan.profilevisitor"));
        // After sharing, row 1 shows Contact 5, the second contact with an index that is a
        // multiple of five.
        assertEquals("Contact 5", shown(2, 1));
    }

    @Test
    public void buyRowsStayLockedUnpaidAndEachUnlocksItsOwnSubscriptionWhenPaid() {
        // Each pair is {tab, row}, and each names a locked row in that tab's first page.
        int[][] locked = {{0, 3}, {1, 0}, {2, 2}};
        String buy = activity.getString(R.string.buy_to_watch);
        for (int[] row : locked) {
            show(row[0]);
            row(activity, row[0], row[1]).performClick();
            assertEquals(buy, shown(row[0], row[1]));
        }
        assertFalse(activity.visitedOwned || activity.visitorOwned || activity.unlocked);

        for (String sku : SKUS)
            activity.billingHelper.markPaid(sku);
        for (int[] row : locked) {
            show(row[0]);
            row(activity, row[0], row[1]).performClick();
            // The flags pile up across the loop: clicking tab k's buy row leaves tabs 0..k owned,
            // so after the visitors click the visited and visitor flags are true and unlocked is
            // false.
            boolean[] owned = {activity.visitedOwned, activity.visitorOwned, activity.unlocked};
            for (int tab = 0; tab < 3; tab++)
                assertEquals(tab <= row[0], owned[tab]);
        }
        // Visited row 3 now shows Contact 6, and after a reopen all three flags load as true.
        assertEquals("Contact 6", shown(0, 3));
        activity = tabs();
        assertTrue(activity.visitedOwned && activity.visitorOwned && activity.unlocked);
        show(1);
        assertEquals("Contact 0", shown(1, 0));
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals text
     * with case ignored, or null; the loop condition skips views that are not groups.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void infoScreenListsTheWaysToUnlockAndOffersTheSubscriptions() {
        // Clicking Info must start InfoActivity, and the test builds that screen itself from the
        // started intent.
        find(activity.getWindow().getDecorView(), "Info").performClick();
        Intent info = nextStarted();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        ListView ways = (ListView) screen.findViewById(R.id.info_list);
        assertEquals(4, ways.getAdapter().getCount());
        assertEquals("Share application on Facebook", ((TextView) ways.getAdapter().getView(2, null, ways)).getText().toString());

        // Item 3 opens a dialog; its negative button toasts the cancel message.
        ways.performItemClick(null, 3, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You Have Cancel the Dialog box", ShadowToast.getTextOfLatestToast());

        // Only the visitor sku is paid, on the info screen's own helper; the dialog of item 0
        // lists three subscriptions, and each choice toasts its name and closes the dialog.
        screen.billingHelper.markPaid(SKUS[1]);
        for (int choice = 0; choice < 3; choice++) {
            ways.performItemClick(null, 0, 0);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(3, dialog.getListView().getCount());
            dialog.getListView().performItemClick(null, choice, choice);
            assertEquals("You Choose : " + dialog.getListView().getItemAtPosition(choice), ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
        // Only the paid choice stored its preference; the two unpaid purchases left theirs false.
        assertFalse(prefs.isVisited() || prefs.isAdmire());
        assertTrue(prefs.isVisitor());
    }
}
