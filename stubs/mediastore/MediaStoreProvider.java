// Stand-in for the device's MediaStore video index (Robolectric has none): a row per video file
// under external storage. Registered with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    public static final List<String> COLUMNS =
            Arrays.asList("_id", "album", "_size", "_data", "duration", "_display_name");

    @Override
    public boolean onCreate() {
        return true;
    }

    // Adds the video files under dir, hidden folders included, in walk order.
    public static void walk(File dir, ArrayList<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                walk(file, found);
            } else if (type != null && type.startsWith("video")) {
                found.add(file);
            }
        }
    }

    // The decoder's duration in ms, or 0 when it gives none.
    public static long duration(File file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (Exception e) {
            return 0;
        }
    }

    // Rows in COLUMNS order; a selection of the form "column=?" keeps the rows whose value equals
    // the first argument.
    public static ArrayList<Object[]> rows(String selection, String[] selectionArgs) {
        ArrayList<File> files = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), files);
        ArrayList<Object[]> rows = new ArrayList<>();
        for (File file : files) {
            String path = file.getAbsolutePath();
            Object[] row = {(long) (path.hashCode() & Integer.MAX_VALUE), file.getParentFile().getName(),
                    file.length(), path, duration(file), file.getName()};
            if (selection == null || String.valueOf(row[COLUMNS.indexOf(
                    selection.split("=")[0].trim())]).equals(selectionArgs[0])) {
                rows.add(row);
            }
        }
        return rows;
    }

    // sortOrder is "column" or "column ASC"; equal values keep walk order.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        ArrayList<Object[]> rows = rows(selection, selectionArgs);
        if (sortOrder != null) {
            int key = COLUMNS.indexOf(sortOrder.trim().split(" ")[0]);
            rows.sort((a, b) -> ((Comparable) a[key]).compareTo(b[key]));
        }
        String[] names = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row[COLUMNS.indexOf(names[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    // Deletes the files of the matching rows, as MediaStore does, and returns how many went.
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : rows(selection, selectionArgs)) {
            count += new File((String) row[3]).delete() ? 1 : 0;
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
