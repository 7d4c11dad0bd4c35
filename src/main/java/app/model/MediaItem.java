/*
 * Plain data holder for a name, video count, size, directory and thumbnail string; the constructor
 * sets every field, and all of them stay public and mutable.
 */
package app.model;

public class MediaItem {
    public String name;
    public int videoCount;
    public long size;
    public String directory;
    public String thumbnail;

    public MediaItem(String name, int videoCount, long size, String directory, String thumbnail) {
        this.name = name;
        this.videoCount = videoCount;
        this.size = size;
        this.directory = directory;
        this.thumbnail = thumbnail;
    }
}
