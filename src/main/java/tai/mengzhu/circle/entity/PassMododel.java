package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/** One stored record of a category: title, account (zh), password, the category (type) and an image. */
public class PassMododel extends LitePalSupport {
    public long id;
    public String title;
    public String zh;
    public String pass;
    public String type;
    public String img;
}
