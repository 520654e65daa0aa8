package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/** An account record: platform (title), account name and password. */
public class Password extends LitePalSupport {
    public String title;
    public String name;
    public String psw;
}
