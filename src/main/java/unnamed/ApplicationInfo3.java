/*
 * Value object pairing an app id with an AndroidAppInfo and reporting them together with device
 * facts, a fixed session SDK version of 3.0.7 and the production log environment. equals, hashCode
 * and toString each read Build.MODEL and Build.VERSION.RELEASE at the moment they are called
 * instead of storing them in fields. Between two instances on the same device, only appId and
 * androidAppInfo can differ.
 */
package unnamed;

import android.os.Build;

public final class ApplicationInfo3 {
    public final String appId;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo3(String appId, AndroidAppInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else  {
            if (other instanceof ApplicationInfo3) {
                ApplicationInfo3 that = (ApplicationInfo3) other;
                if (Equality.areEqual(this.appId, that.appId)) {
                    String deviceModel = Build.MODEL;
                    if (Equality.areEqual(deviceModel, deviceModel)) {
                        String osVersion = Build.VERSION.RELEASE;
                        if (Equality.areEqual(osVersion, osVersion) && this.androidAppInfo.equals(that.androidAppInfo)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash folds in appId, model, the version constant, release, environment and
        // androidAppInfo in that order, multiplying by 31 between steps. appId and androidAppInfo
        // must be non-null here, or a NullPointerException is thrown.
        int result = this.appId.hashCode() * 31;
        // 48517566 is the hash of the session SDK version "3.0.7"
        int withOsVersion = HashCodes.combine(((Build.MODEL.hashCode() + result) * 31 + 48517566) * 31, 31, Build.VERSION.RELEASE);
        int withEnvironment = (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + withOsVersion) * 31;
        return this.androidAppInfo.hashCode() + withEnvironment;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=3.0.7, osVersion="
                + Build.VERSION.RELEASE + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ")";
    }
}
