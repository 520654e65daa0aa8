/* Stand-in for com.quexin.pickmedialib's MediaModel, which the registry doesn't serve: one picked file. */
package com.quexin.pickmedialib.model;

public class MediaModel {
    private final String path;
    private final String name;

    public MediaModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
