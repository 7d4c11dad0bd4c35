/*
 * Runs VideoLibrary loaders on an AsyncTask background thread and reports to a LoadListener on the
 * UI thread. onPreExecute calls onLoadStart, doInBackground runs the loaders chosen by mode, and
 * onPostExecute logs the video count and calls onLoadFinish. Results are not returned but left in
 * VideoLibrary's static lists.
 */
package app.video.library;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class VideoLoadTask extends AsyncTask
{
    public Context context;
    public LoadListener listener;
    public int mode;

    // mode 1 loads videos, 2 loads albums, 3 loads nothing, 4 loads both
    @Override
    public Object doInBackground(Object[] p1) {

        // Any mode outside 1 to 4 does nothing, like mode 3.
        switch (mode) {

            case 1:
                VideoLibrary.loadVideos(context);
                break;
            case 2:
                VideoLibrary.loadAlbums(context);
                break;
            case 3:
                break;
            case 4:
                VideoLibrary.loadVideos(context);
                VideoLibrary.loadAlbums(context);
                break;
        }


        return null;
    }

    @Override
    public void onPostExecute(Object voids) {
        super.onPostExecute(voids);
        // Expects VideoLibrary.videoList to exist already, from mode 1 or 4 or an earlier load.
        Log.i("mytag", "data load on post execute: "+VideoLibrary.videoList.size());
        listener.onLoadFinish();
    }

    public interface LoadListener {
        public void onLoadStart();
        public void onLoadFinish();
    }

    public VideoLoadTask(Context context, LoadListener listener, int mode) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onLoadStart();
    }
    
}
