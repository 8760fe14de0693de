package mediatracker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A MediaStore stand-in for the tests: keeps inserted rows per table and reads them back newest
 * first, telling observers of each insert as MediaStore does.
 */
public class MediaRows extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<ContentValues>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The table uri is written into the caller's ContentValues itself, and query filters on
        // it, so every table shares one list.
        values.put("table", uri.toString());
        // Adding at the front keeps the list newest first, the order query returns rows in.
        rows.add(0, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // This returns the table uri, not a uri for the new row.
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order are all ignored, so every result has
        // just these two columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE});
        for (ContentValues row : rows) {
            // This is an exact string match, so a uri with a row id appended matches no row.
            if (row.getAsString("table").equals(uri.toString())) {
                cursor.addRow(new Object[]{row.get(MediaStore.MediaColumns.DATA), row.get(MediaStore.MediaColumns.MIME_TYPE)});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
