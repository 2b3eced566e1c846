/*
 * Stand-in for the system media store under Robolectric: a ContentProvider for authority "media"
 * over SQLite, registered by the tests and the start in place of Robolectric's own provider (which
 * refuses the _data column). It keeps the rows inserted into
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI with the columns the app gives, returns
 * content://media/external/images/media/<_id> for each, and answers queries with a selection and
 * its arguments.
 */
package peldelin.toy.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreStub extends ContentProvider {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, _display_name TEXT,"
                + " datetaken INTEGER, mime_type TEXT, _size INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        images(uri);
        return ContentUris.withAppendedId(IMAGES, db.insertOrThrow("images", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        images(uri);
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("getType");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete");
    }

    private static void images(Uri uri) {
        if (!IMAGES.equals(uri)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }
}
