package com.beltevan.profilevisitor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevan.profilevisitor.contact.ContactCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.PhoneContactsProvider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the contacts, waiting for the app's tasks, and reading its rows. */
class AppHost {

    /** The contacts provider stand-in, keeping the cursors it gives. */
    public static class Contacts extends PhoneContactsProvider {
        final List<Cursor> given = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            given.add(super.query(uri, projection, selection, selectionArgs, sortOrder));
            return given.get(given.size() - 1);
        }
    }

    /** Registers the contacts provider stand-in with that many WhatsApp contacts and other ones. */
    static Contacts contacts(int whatsapp, int others) {
        ContactCache.contacts = new ArrayList();
        Contacts provider = Robolectric.setupContentProvider(Contacts.class, PhoneContactsProvider.AUTHORITY);
        for (int i = 0; i < whatsapp + others; i++)
            provider.rows.add(new String[]{i < whatsapp ? "com.whatsapp" : "com.google", "Contact " + i, " +1 555 " + (1000 + i) + " ", null, null});
        return provider;
    }

    /** Runs the main looper, while the app's background tasks and timers go on, until done holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the tabs and waits until the first tab has its rows. */
    static TabHomeActivity tabs() {
        TabHomeActivity activity = launch(TabHomeActivity.class);
        waitFor(() -> list(activity, 0).getAdapter() != null);
        return activity;
    }

    static RecyclerView list(TabHomeActivity activity, int tab) {
        int[] ids = {R.id.dummyfrag_scrollableview, R.id.profile_visitor_scrollableview, R.id.profile_admire_scrollableview};
        return (RecyclerView) activity.findViewById(ids[tab]);
    }

    /** Binds row i of a tab's list as the list would, and gives the row's view. */
    static View row(TabHomeActivity activity, int tab, int i) {
        RecyclerView list = list(activity, tab);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String name(View row) {
        TextView name = (TextView) row.findViewById(R.id.material_tab1_row_txtname);
        return (name != null ? name : (TextView) row.findViewById(R.id.material_tab2_txtname)).getText().toString();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
