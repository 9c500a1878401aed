/*
 * Checks that ImageGridActivity asks the media store for images newest first, shows one grid cell
 * per row returned, and returns the tapped picture's path. Gallery is a ContentProvider registered
 * under MediaStore.AUTHORITY. It answers any query with two file paths and records what it was
 * asked in a static field the test then reads. The test taps the second cell and expects that
 * row's path under "path" with RESULT_OK, and the grid finishing.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.hh.zstseller.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image grid: the phone's pictures, newest first; a tap hands the picture's file back. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {
    private final Host host;

    public ImageGridActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** The phone's media store, holding two pictures. */
    public static class Gallery extends ContentProvider {
        /**
         * Holds the uri, the first projection column and the sort order of the latest query;
         * static because Robolectric, not the test, creates the provider instance.
         */
        static String[] asked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor reuses the caller's projection, so each row's single value lands in the
            // first column the activity asked for.
            asked = new String[]{uri.toString(), projection[0], sortOrder};
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows are returned in this order whatever the sort order, so cell 1 is always the
            // second path.
            cursor.addRow(new Object[]{"/sdcard/DCIM/shop_front.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/menu.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
    }

    @Test
    public void showsThePhonesPicturesAndHandsTheTappedOneBack() throws Exception {
        // The provider must be registered before launch, because the activity queries the store as
        // it starts.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity grid = host.launch(new Intent(RuntimeEnvironment.getApplication(), ImageGridActivity.class));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), Gallery.asked[0]);
        assertEquals(MediaStore.Images.Media.DATE_ADDED + " DESC", Gallery.asked[2]);
        GridView view = find(grid);
        assertEquals(2, view.getAdapter().getCount());

        // Clicks position 1 with id 1, so the handed-back path is the second row's.
        view.performItemClick(view.getAdapter().getView(1, null, view), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals("/sdcard/DCIM/menu.jpg", shadowOf(grid).getResultIntent().getStringExtra("path"));
        assertTrue(grid.isFinishing());
    }

    /**
     * The grid is found as the first child of the content frame rather than by a view id.
     */
    private static GridView find(Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (GridView) content.getChildAt(0);
    }
}
