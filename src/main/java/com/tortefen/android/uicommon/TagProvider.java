/*
 * Content provider that stores nothing: queries and inserts answer null, deletes and updates
 * report zero rows, and only getType returns a value.
 */
package com.tortefen.android.uicommon;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Application Tag Provider
 */
public class TagProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returning false reports to the platform that the provider did not load.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * 태그와 관련된, 자체 정의한 MimeType을 리턴함.
     */
    @Override
    public String getType(Uri uri) {
        // Builds the type from the app's package name followed by "/hashtag", so it differs for
        // each package.
        return String.format("%s/hashtag", getContext().getPackageName());
    }
}
