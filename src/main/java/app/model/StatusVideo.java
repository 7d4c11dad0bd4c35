/*
 * Describes one video by path, file name, parent folder, source and duration in milliseconds. The
 * File constructor reads the duration from the file's metadata unless the source starts with http.
 * Equality compares path only, which lets list lookups such as indexOf find an entry built from
 * the same path.
 */
package app.model;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class StatusVideo {
    public String fileName;
    public String path;
    public String parentPath;
    public String sourcePath;
    public long durationMs;

    @Override
    public boolean equals(Object o) {
        // Two entries with equal paths but different durations or sources count as equal.
        return (o instanceof StatusVideo) && ((StatusVideo) o).path.equals(path);
    }

    public StatusVideo(String path, String fileName, String parentPath, String sourcePath, long duration, double size) {

        this.path = path;
        this.fileName = fileName;
        this.parentPath = parentPath;
        this.sourcePath = sourcePath;

        this.durationMs = duration;
    }

    public StatusVideo(File file) {
        try {

            this.path = file.getPath();
            this.fileName = file.getName();
            this.parentPath = file.getParent();
            this.sourcePath = file.getPath();

            this.durationMs = 0;
            if (!this.sourcePath.startsWith("http")) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                String time;
                try {
                    mediaMetadataRetriever.setDataSource(this.sourcePath);
                    time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    mediaMetadataRetriever.release();
                }
                // Parsing happens after release. A file without a duration entry gives null here,
                // and parseLong then throws NumberFormatException.
                this.durationMs = Long.parseLong(time);
            }
        } catch (Throwable th) {
            // Any failure, including metadata errors, reaches the caller as the original
            // throwable, so constructing from an unreadable file throws.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
