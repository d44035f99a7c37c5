package unnamed;

/**
 * The app's current version and what was recorded on its first launch (version, date as
 * yyyy-MM-dd, channel). Filled by the core init.
 */
public final class AppInfo {
    public int versionCode;
    public String versionName;
    public int firstVersionCode;
    public String firstVersionName;
    public String firstDate;
    public String firstChannel;
}
