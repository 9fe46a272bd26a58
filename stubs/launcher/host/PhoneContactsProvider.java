package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * lacks. It answers Phone queries from the rows its caller gives, keeping those that match the
 * query's selection: "column = ?" terms joined by AND, compared with the selection arguments.
 * Register it with Robolectric.setupContentProvider(PhoneContactsProvider.class, AUTHORITY).
 */
public class PhoneContactsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.android.contacts";
    public static final String[] COLUMNS = {"account_type", "display_name", "data1", "photo_thumb_uri", "photo_uri"};

    /** One String[] a contact, in the order of COLUMNS. */
    public final List<String[]> rows = new ArrayList<String[]>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] terms = selection == null ? new String[0] : selection.split("(?i)\\s+and\\s+");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (String[] row : rows) {
            boolean match = true;
            for (int t = 0; t < terms.length; t++) {
                String column = terms[t].replaceAll("\\s*=\\s*\\?\\s*$", "").trim();
                match &= selectionArgs[t].equals(row[Arrays.asList(COLUMNS).indexOf(column)]);
            }
            if (match)
                cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
