/*
 * Fixed lists of drawable ids for three icon groups, plus one static text field that any screen
 * can set and read.
 */
package tai.mengzhu.circle.data;

import com.tubiaoyc.ruanj.R;

import java.util.Arrays;
import java.util.List;

/** The icons offered for replacement, and the last game record's share text. */
public class IconRepository {
    public static String shareText;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove calls on it throw.
     */
    public static List<Integer> getHeadIcons() {
        return Arrays.asList(R.drawable.icon_head1, R.drawable.icon_head2, R.drawable.icon_head3);
    }

    public static List<Integer> getQtIcons() {
        return Arrays.asList(R.drawable.icon_qt1, R.drawable.icon_qt2);
    }

    public static List<Integer> getOtherIcons() {
        return Arrays.asList(R.drawable.icon_other1, R.drawable.icon_other2);
    }
}
