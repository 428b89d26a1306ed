package au.com.dortelio.carringtonchildcare.ui.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of the device's images and videos from the media store, newest first, and turns
 * each row into a MediaEntity with a thumbnail path. The main query runs on the calling thread,
 * and the per-row thumbnail lookups then run in an AsyncTask whose result goes to the view's
 * showMedias. Rows without a thumbnail are dropped and counted in mSkippedRows, so calls that pass
 * the view's shown count as offset carry on where the last page ended. An empty page is reported
 * to the view as null.
 */
public class GalleryModelView extends AbstractViewModel<IGalleryView> {
    /**
     * Page size. With offset 40, and no row passed over, the query ends in "LIMIT 40, 40", which
     * returns rows 41 to 80.
     */
    private static final int MEDIA_PER_PAGE = 40;
    /**
     * Rows passed over so far for want of a thumbnail. The view's offset counts kept entries only,
     * so the next page starts this many rows further on.
     */
    private int mSkippedRows;

    @SuppressLint("StaticFieldLeak")
    void getInternalMedias(Context ctx, int offset) {
        // Shown before querying; showMedias hides it again.
        getView().showLoading();

        final List<MediaEntity> medias = new ArrayList<>();

        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.TITLE
        };

        Uri queyUri = MediaStore.Files.getContentUri("external");
        // The page window rides on the sort order as a LIMIT clause: with 80 entries shown and 3
        // rows skipped, it reads LIMIT 83, 40.
        final Cursor cursor = new CursorLoader(ctx, queyUri,
                projection,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        + " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " IS NOT NULL",
                null, // Selection args (none).
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
                        + " LIMIT " + (offset + mSkippedRows) + ", " + MEDIA_PER_PAGE
        ).loadInBackground();

        // With no rows the else branch closes the cursor and reports null.
        if (cursor.moveToFirst()) {
            // Column indexes are looked up once here and reused for every row in the task.
            final int dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
            final int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            final int mediaTypeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
            final int nameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);

            // The task takes over the cursor and closes it after the last row.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    do {
                        MediaEntity media = new MediaEntity();
                        media.setDate(cursor.getLong(dateColumn));
                        media.setName(cursor.getString(nameColumn));
                        String filePath = cursor.getString(dataColumn);
                        media.setData(filePath);

                        int mediaType = cursor.getInt(mediaTypeColumn);
                        // Video.Media.DATA names the same _data column used in both thumbnail
                        // tables, so one projection serves images and videos.
                        String[] thumbCol = new String[]{MediaStore.Video.Media.DATA};

                        // The row's _ID is the key that links it to the matching thumbnail table.
                        Long _id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        Uri _thumbUri;
                        String idCol;

                        Cursor thumbCursor = null;
                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            media.setMediaType("video");
                            _thumbUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
                            idCol = MediaStore.Video.Thumbnails.VIDEO_ID;
                            // Called for its side effect: the store makes the micro thumbnail if
                            // it is absent, so the query below can find its row.
                            MediaStore.Video.Thumbnails.getThumbnail(ctx.getContentResolver(),
                                    _id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        } else {
                            media.setMediaType("image");
                            _thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
                            idCol = MediaStore.Images.Thumbnails.IMAGE_ID;
                            MediaStore.Images.Thumbnails
                                    .getThumbnail(ctx.getContentResolver(), _id,
                                            MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        }
                        try {
                            String selectionQuery = idCol + " = " + _id;
                            thumbCursor = ctx.getContentResolver()
                                    .query(_thumbUri, thumbCol, selectionQuery,
                                            null, null);
                            // Only the first matching thumbnail row is used.
                            if (thumbCursor != null && thumbCursor.moveToFirst()) {
                                media.setThumbnail(thumbCursor.getString(thumbCursor.
                                        getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
                            }
                        } finally {
                            if (thumbCursor != null)
                                thumbCursor.close();
                        }
                        // Example: a page of 40 rows where 2 lack thumbnails yields 38 entries;
                        // the view's offset becomes 38 and mSkippedRows 2, so the next page asks
                        // for LIMIT 40, 40.
                        if (media.getThumbnail() != null && !media.getThumbnail().isEmpty()) {
                            medias.add(media);
                        } else {
                            mSkippedRows++;
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // The view may have gone by the time the task ends, so the result is dropped
                    // then.
                    if (getView() != null) {
                        // If every row lacked a thumbnail the list is empty rather than null.
                        getView().showMedias(medias);
                    }
                }
            }.execute();
        } else {
            cursor.close();
            if (getView() != null) {
                getView().showMedias(null);
            }
        }
    }
}
