package tai.mengzhu.circle.ad;

/** The filing number shown on the settings screen, when there is one. */
public class RecordNumberConfig {
    public static String recordNumber;
}
