package tai.mengzhu.circle.entity;

import android.graphics.Bitmap;

import org.litepal.crud.LitePalSupport;

/** An installed app behind a replaced icon; uid ties a home-screen shortcut to this row. */
public class IconModel extends LitePalSupport {
    private String uid;
    private String packageName;
    private String mainAct;
    private String name;
    private String title;
    /** The app's icon, for the list only: not stored */
    private Bitmap icon;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPackage() {
        return packageName;
    }

    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    public String getMainAct() {
        return mainAct;
    }

    public void setMainAct(String mainAct) {
        this.mainAct = mainAct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
