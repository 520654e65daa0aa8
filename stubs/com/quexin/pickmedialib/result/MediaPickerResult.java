/* Stand-in for com.quexin.pickmedialib's MediaPickerResult, which the registry doesn't serve. */
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.ArrayList;

public class MediaPickerResult {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData;

    public MediaPickerResult(int requestCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
