/*
 * Builds the app's shared video and album lists from the device's MediaStore video table and
 * applies the user's chosen theme. loadVideos and loadAlbums are static: each queries external
 * video rows, rebuilds one static list in place and sorts it, so callers such as the background
 * loader read results straight from videoList and albums afterward. loadVideos also checks the
 * Sugar ORM TitledItem and NamedItem tables to decide which rows it keeps. An instance carries a
 * Context and AppPrefs for applyTheme, which sets one of nine styles and then tints the status bar
 * from that style's colorPrimaryDark.
 */
package app.video.library;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

import app.model.MediaItem;
import app.model.NamedItem;
import app.model.StatusVideo;
import app.model.TitledItem;
import app.prefs.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.dratavex.xvideoplayer.R;

import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoLibrary
{

	public static String logTag = "MyVideoPlayer";
	/**
	 * videoList and albums are cleared and refilled rather than replaced once created, so any code
	 * holding a reference to either list sees the new contents after a reload.
	 */
	public static ArrayList<StatusVideo> videoList;
	public static ArrayList<MediaItem> albums;
	public static ArrayList<StatusVideo> allVideos;
	public static ArrayList<StatusVideo> pendingVideos = new ArrayList<StatusVideo>();

	public static  boolean firstRun = true;

	public static int position;
	public static int selectedIndex = -1;
	public static boolean playing;

	public AppPrefs pref;
	public Context context;

	public static void loadVideos(Context context)
	{
        // The list is created on the first call and reused after that.
        if (videoList == null) {
            videoList = new ArrayList<>();
        } else {
            videoList.clear();
        }
        // Whether TitledItem already has rows picks the branch below; both counts are taken before
        // the query runs.
        long dbRecordCount = SugarRecord.count(TitledItem.class);
        long namedRecordCount = SugarRecord.count(NamedItem.class);
        videoList.clear();
        String[] projection = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.ALBUM,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DISPLAY_NAME
        };
        
        ContentResolver cr = context.getContentResolver();
        // No selection and no sort order are passed, so every external video row comes back and
        // the order is fixed later by the comparator.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        
        // With TitledItem records present, each row becomes a StatusVideo and is added unless
        // videoList.contains already reports an equal entry.
        if (dbRecordCount > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String source = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.ALBUM));
                // MediaStore may leave ALBUM null, so the name of the file's parent folder stands
                // in, e.g. "/sdcard/Movies/a.mp4" gives "Movies".
                if (albumName == null) {
                    albumName = new File(source).getParentFile().getName();
                }
                // DURATION is in milliseconds, and SIZE is read as a double here but as a long in
                // loadAlbums.
                long length = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                double fileSize = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                StatusVideo sv = new StatusVideo(id, title, albumName, source, length, fileSize);
                
                if (!videoList.contains(sv)) {
                    Log.i("mytag", "com: "+sv.sourcePath);
                    videoList.add(sv);
                }
            }
        } else {
            // TitledItem is emptied first, then each row is added and a TitledItem is saved for
            // its id only while NamedItem has no records; if NamedItem holds any record, this
            // branch adds nothing and videoList ends empty.
            SugarRecord.deleteAll(TitledItem.class);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                String source = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.ALBUM));
                if (albumName == null) {
                    albumName = new File(source).getParentFile().getName();
                }
                long length = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                double fileSize = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                StatusVideo sv = new StatusVideo(id, title, albumName, source, length, fileSize);
                
                if (namedRecordCount < 1) {
                    Log.i("mytag", "com: "+sv.sourcePath);
                    videoList.add(sv);
                    (new TitledItem(id)).save();
                } 
            } 
        }
        // The cursor is closed before sorting because the sort works only on the in-memory list.
        cursor.close();
        // Sorts by file name alone, ignoring folders and case-sensitive by char code, so "Zoo.mp4"
        // comes before "apple.mp4" and two same-named files in different folders sit together.
        Collections.sort(videoList, new Comparator() {
                @Override
                public int compare(Object p1, Object p2) {
                    StatusVideo s1 = (StatusVideo) p1;
                    StatusVideo s2 = (StatusVideo) p2;
                    File f1 = new File(s1.sourcePath);
                    File f2 = new File(s2.sourcePath);
                    return f1.getName().compareTo(f2.getName());
                }
            });
	}
	
	public void applyTheme() {
		// A missing preference falls back to "themeOne"; any string that no case matches leaves
		// the current theme unchanged.
		String theme = pref.sharedPrefs.getString(pref.themeKey, "themeOne");
		switch (theme) {

			case "themeOne":
				context.setTheme(R.style.AppTheme);
				break;
			case "themeTwo":
				context.setTheme(R.style.AppThemeTwo);
				break;
			case "themeThree":
				context.setTheme(R.style.AppThemeThree);
				break;
			case "themeFour":
				context.setTheme(R.style.AppThemeFour);
				break;
			case "themeFive":
				context.setTheme(R.style.AppThemeFive);
				break;
			case "themeSix":
				context.setTheme(R.style.AppThemeSix);
				break;
			case "themeSeven":
				context.setTheme(R.style.AppThemeSeven);
				break;
			case "themeEight":
				context.setTheme(R.style.AppThemeEight);
				break;
			case "themeNine":
				context.setTheme(R.style.AppThemeNine);
				break;
		}
		// The status bar color needs API 21, and context must be an AppCompatActivity here.
		if (Build.VERSION.SDK_INT >= 21) {
			((AppCompatActivity) context).getWindow().setStatusBarColor(getPrimaryDarkColor(context));
		}
	}
	
	/**
	 * Sets the context and pref fields that applyTheme needs, so an instance must come from this
	 * constructor before applyTheme is called.
	 */
	public VideoLibrary(Context context) {
		this.context = context;
		pref = new AppPrefs(context);
	}
	
	/**
	 * Groups video rows into one MediaItem per album, with the row count, summed size, a folder
	 * and a thumbnail path.
	 */
	public static void loadAlbums(Context context) {
        if (albums == null) {
            albums = new ArrayList<>();
        } else {
            albums.clear();
        }
        MediaItem lastItem = null;

        String[] projection = {
            MediaStore.Video.VideoColumns.ALBUM,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns._ID
        };
        
        ContentResolver cr = context.getContentResolver();
        // Sorting by ALBUM keeps rows of one album next to each other, which the single-pass
        // grouping below depends on.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.VideoColumns.ALBUM + " ASC");
        SugarRecord.count(NamedItem.class);
        if (cursor != null && cursor.getCount() > 0) {
            int count = 0;
            long totalSize = 0;
            String albumTitle = "";
            String thumbnail = "";
            String dir = "";
            // Rows are sorted by album, so consecutive rows of the same album are grouped together
            while (cursor.moveToNext()) {

                // Columns are read by position, matching the projection order (0 ALBUM, 1 SIZE, 2
                // DATA, 3 _ID), so reordering the projection changes what each index reads.
                String videoId = cursor.getString(3);
                String source = cursor.getString(2);
                String directory = new File(source).getParent();

                // A path without a parent folder gets the "root" directory.
                if (directory == null) {
                    directory = "root";
                }

                String albumName = cursor.getString(0);
                if (albumName == null) {
                    albumName = new File(source).getParentFile().getName();
                }
                long filesize = cursor.getLong(1);
                try {

                    // The empty title means no group is open yet. With album rows A, A, B: row one
                    // opens A with count 1, row two makes count 2 and adds its size, and row three
                    // closes A as MediaItem(A, 2, ...) and opens B.
                    if (albumTitle.isEmpty()) {
                        albumTitle = albumName;
                        dir = directory;
                        totalSize = filesize;
                        count = 1;
                        thumbnail = source;
                    } else {
                        if (albumName.equals(albumTitle)) {
                            count++;
                            totalSize += filesize;
                            // thumbnail keeps being overwritten, so each group ends with its last
                            // row's path.
                            thumbnail = source;
                        } else {
                            // A group is emitted only when a row with a different name arrives, so
                            // the final group still needs the isLast check below.
                            lastItem = new MediaItem(albumTitle, count, totalSize, dir, thumbnail);
                            albums.add(lastItem);
                            albumTitle = albumName;
                            count = 1;
                            totalSize = filesize;
                            thumbnail = source;
                            dir = directory;
                        }
                    }
                    // On the last row the open group is added, covering the single-row case too;
                    // source equals thumbnail here because every branch above sets thumbnail to
                    // source.
                    if (cursor.isLast()) {
                        Log.i("mytag", "last album: "+albumTitle);
                        albums.add(new MediaItem(albumTitle, count, totalSize, dir, source));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            cursor.moveToFirst();
            cursor.moveToPrevious();
            cursor.close();

            // Reorders albums by name ignoring case, e.g. "camera" before "Downloads".
            Collections.sort(albums, new Comparator() {
                    @Override
                    public int compare(Object p1, Object p2) {

                        MediaItem s1 = (MediaItem) p1;
                        MediaItem s2 = (MediaItem) p2;

                        return s1.name.compareToIgnoreCase(s2.name);
                    }
                });

        } else if (cursor != null) {
            cursor.close();
        }
	}
	
	/**
	 * Reads colorPrimaryDark from the context's current theme, so calling it after setTheme gives
	 * the newly applied style's color.
	 */
	public static int getPrimaryDarkColor(Context context)
	{
		TypedValue typedValue = new TypedValue();
		TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] {R.attr.colorPrimaryDark});
		// Index 0 is the single requested attribute; 0 is returned if it cannot be resolved.
		int color = a.getColor(0, 0);
		// Recycling returns the TypedArray for reuse, so it is not read after this.
		a.recycle();
		return color; 
	}

}
