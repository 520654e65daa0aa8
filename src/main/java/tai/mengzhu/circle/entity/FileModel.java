/*
 * An immutable row for a file list: the file, prebuilt display strings for its time and count, a
 * flag and an int icon.
 */
package tai.mengzhu.circle.entity;

import java.io.File;

/** A row of the file list; flag 9 marks an image, shown by its thumbnail. */
public class FileModel {
    private final File file;
    private final String time;
    private final int flag;
    private final int icon;
    private final String count;

    public FileModel(File file, String time, int flag, int icon, String count) {
        this.file = file;
        this.time = time;
        this.flag = flag;
        this.icon = icon;
        this.count = count;
    }

    public File getFile() {
        return file;
    }

    /**
     * Only the last path segment, without the parent folders.
     */
    public String getFileName() {
        return file.getName();
    }

    public String getTime() {
        return time;
    }

    public int getFlag() {
        return flag;
    }

    public int getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }
}
