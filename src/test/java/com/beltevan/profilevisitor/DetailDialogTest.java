/*
 * Tests the contact detail dialog reached by tapping a row in each of the three tabs. It checks
 * the dialog's name, number, time and picture, its close button, saving the picture to external
 * storage, and chatting through WhatsApp with and without it installed. Setup registers 40
 * WhatsApp contacts and marks the visitor subscription owned. It then opens the tabs and selects
 * tabs 1 and 2 in turn, so each list has loaded before any test taps a row.
 */
package com.beltevan.profilevisitor;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevan.profilevisitor.contact.Contact;
import com.beltevan.profilevisitor.contact.ContactCache;
import com.beltevan.profilevisitor.contact.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.beltevan.profilevisitor.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailDialogTest {

    /** A contact row of each tab, and the contact it shows: visited row 1, visitors row 1, admires row 0. */
    static final int[][] ROWS = {{0, 1, 2}, {1, 1, 1}, {2, 0, 0}};

    TabHomeActivity activity;

    @Before
    public void open() {
        contacts(40, 0);
        // Stored before the tabs open, so readOwned in onResume already sees it.
        new PreferenceStore(RuntimeEnvironment.getApplication()).setVisitor(true);
        activity = tabs();
        for (int tab = 1; tab < 3; tab++) {
            activity.tabLayout.getTabAt(tab).select();
            // The lambda needs an effectively final copy of the loop variable.
            int loaded = tab;
            waitFor(() -> list(activity, loaded).getAdapter() != null);
        }
    }

    Dialog tap(int tab, int row) {
        // The row is bound through AppHost.row and clicked directly, so no layout pass is needed;
        // the dialog it opens is then the latest one.
        row(activity, tab, row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String number(int contact) {
        return ((Contact) ContactCache.contacts.get(contact)).getNumber();
    }

    static Intent started() {
        // nextStarted removes the intent it returns, so the first one seen is kept here. A
        // one-slot array lets the lambda assign it.
        Intent[] intent = new Intent[1];
        // The start may come later from another thread, so this waits instead of reading once.
        waitFor(() -> intent[0] != null || (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    @Test
    public void dialogShowsTheContactAndItsPictureAndCloses() {
        // Tab 0 row 0 is expected to show contact 0, whose name is "Contact 0" as registered in
        // setup.
        Dialog dialog = tap(0, 0);
        Contact contact = (Contact) ContactCache.contacts.get(0);
        assertEquals("Contact 0", ((TextView) dialog.findViewById(R.id.material_dialog_txtdname)).getText().toString());
        assertEquals(contact.getNumber(), ((TextView) dialog.findViewById(R.id.material_dialog_txtdnum)).getText().toString());
        assertEquals(contact.getTimeAgo(), ((TextView) dialog.findViewById(R.id.material_dialog_texttime)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.material_dialog_imgPreview)).getDrawable());
        dialog.findViewById(R.id.material_dialog_btnclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWritesThePictureAsTheTrimmedNumberInEachTab() {
        for (int[] row : ROWS) {
            Dialog dialog = tap(row[0], row[1]);
            dialog.findViewById(R.id.material_dialog_btnDownload).performClick();
            // The file name is the contact's number with spaces at both ends removed, plus .jpg,
            // under the fixed folder.
            File saved = new File(Environment.getExternalStorageDirectory(), "Who Visited My Profile/" + number(row[2]).trim() + ".jpg");
            // decodeFile gives null for a missing or unreadable file, so this checks that a real
            // image was written.
            assertNotNull(saved.getPath(), BitmapFactory.decodeFile(saved.getPath()));
            assertFalse(dialog.isShowing());
            assertEquals("Image Successfully Downloaded.....", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void saveWhereTheFolderCannotBeMadeSaysSoAndNotThatItSaved() throws Exception {
        // The storage root is made first, so that creating a plain file at the folder's path
        // succeeds.
        Environment.getExternalStorageDirectory().mkdirs();
        // With a file already at the folder's name, the folder cannot be created.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Who Visited My Profile").createNewFile());
        tap(1, 1).findViewById(R.id.material_dialog_btnDownload).performClick();
        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatOpensWhatsAppOnTheNumberInEachTab() {
        // Registering com.whatsapp makes the app see WhatsApp as installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        for (int[] row : ROWS) {
            Dialog dialog = tap(row[0], row[1]);
            dialog.findViewById(R.id.material_dialog_btnChat).performClick();
            assertFalse(dialog.isShowing());
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real chat intent, which is read back from its extra.
            Intent chat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, chat.getAction());
            // Example: contact 1 is expected as "smsto:" followed by the number getNumber returns,
            // untrimmed.
            assertEquals("smsto:" + number(row[2]), chat.getDataString());
            assertEquals("com.whatsapp", chat.getPackage());
        }
    }

    @Test
    public void withoutWhatsAppChatShowsTheNoticeAndOpensWhatsAppsStorePage() {
        for (int[] row : ROWS) {
            // Reset on each pass, so every row's notice is checked by itself rather than left over
            // from the previous row.
            ShadowToast.reset();
            tap(row[0], row[1]).findViewById(R.id.material_dialog_btnChat).performClick();
            assertEquals("Please install Whatsapp on your device.", ShadowToast.getTextOfLatestToast());
            // With no WhatsApp package registered, the store page is expected instead of a chat.
            Intent store = started();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.whatsapp", store.getDataString());
        }
    }
}
