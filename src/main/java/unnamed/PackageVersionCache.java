/*
 * Lazily reads the app's own versionCode from the PackageManager and caches it, with -1 meaning
 * not yet known. The method is synchronized, so concurrent first calls share one lookup and one
 * cached value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageVersionCache {
    public static final LogWriter logger = new LogWriter("PackageStateCache");
    public final Context context;
    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    public final synchronized int getVersionCode() {
        int versionCode;
        if(this.cachedVersionCode == -1) {
            try {
                versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                this.cachedVersionCode = versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the cache stays at -1, so this call returns -1 and the next call
                // tries the lookup again.
                logger.log("The current version of the app could not be retrieved");
            }
        }

        versionCode = this.cachedVersionCode;
        return versionCode;
    }
}
