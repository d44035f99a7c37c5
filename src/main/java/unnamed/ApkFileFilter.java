/*
 * Accepts file names that start with the given prefix plus a hyphen and end in ".apk"; for
 * example, prefix "app" accepts "app-2.apk".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFileFilter implements FilenameFilter {

    public final String apkPrefix;

    public ApkFileFilter(String apkPrefix) {
        this.apkPrefix = apkPrefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(apkPrefix + "-") && name.endsWith(".apk");
    }
}
