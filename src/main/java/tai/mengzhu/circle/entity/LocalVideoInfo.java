/*
 * A mutable holder filled through setters, one per video file. It keeps a url and name, a size and
 * a duration as longs, and a flag for showing the creation time.
 */
package tai.mengzhu.circle.entity;

/** A file in the private video folder. */
public class LocalVideoInfo {
    /**
     * Every field starts at false, zero or null until its setter is called.
     */
    private boolean showCreateTime;
    private String url;
    private String name;
    private long size;
    private long duration;

    public boolean getShowCreateTime() {
        return showCreateTime;
    }

    public void setShowCreateTime(boolean showCreateTime) {
        this.showCreateTime = showCreateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
