package tai.mengzhu.circle.entity;

import android.os.Binder;

import java.util.ArrayList;

/** Carries a list of image paths in a Bundle, past the size limit of an Intent's extras. */
public class BigBinder extends Binder {
    private final ArrayList<String> data;

    public BigBinder(ArrayList<String> data) {
        this.data = data;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
