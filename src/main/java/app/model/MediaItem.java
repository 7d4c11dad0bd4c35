package app.model;

/**
 * Plain holder with public, mutable fields. Nothing checks their values.
 */
public class MediaItem {
    public String name;
    public int duration;
    public long size;
    public String url;
    public String source;

    public MediaItem(String name, int duration, long size, String url, String source) {
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.url = url;
        this.source = source;
    }
}
