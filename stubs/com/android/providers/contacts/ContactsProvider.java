package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts): one SQLite table of
 * data rows, each with its mimetype, contact id, display name, data columns and account. Queries
 * on ContactsContract.Data take the projection, selection and sort order as given; inserts add a
 * row; a delete on any of its URIs, as the RawContacts deletes that applyBatch sends, removes the
 * rows that its selection picks.
 */
public class ContactsProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, mimetype TEXT,"
                        + " contact_id INTEGER, display_name TEXT, lookup TEXT, account_name TEXT,"
                        + " account_type TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT,"
                        + " data7 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Closes the database. */
    public void close() {
        helper.close();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return helper.getReadableDatabase().query("data", projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("data", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("data", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Ignores the URI and edits the single data table, whereas the platform contacts provider
        // picks a table from the URI.
        return helper.getWritableDatabase().update("data", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, unlike the platform contacts provider, which returns the MIME
        // type of each URI.
        return null;
    }
}
