/*
 * Stand-in for com.quexin.pickmedialib's MediaPickerParameter, which the registry doesn't serve:
 * what to pick (images, with or without GIFs, or videos), how many, and the request code that
 * comes back with the result. The stand-in hands on to the system's picker, which draws its own
 * page: the back icon and the colours are kept for a picker page of the app's own.
 */
package com.quexin.pickmedialib.model;

public class MediaPickerParameter {
    private boolean showGif;
    private boolean video;
    private int maxSelectNum = 9;
    private int requestCode;
    private int backIcon;
    private int statusBarColor;
    private int topBarColor;

    public MediaPickerParameter showGif() {
        showGif = true;
        return this;
    }

    public MediaPickerParameter video() {
        video = true;
        return this;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public boolean isVideo() {
        return video;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTopBarColor(int topBarColor) {
        this.topBarColor = topBarColor;
    }
}
