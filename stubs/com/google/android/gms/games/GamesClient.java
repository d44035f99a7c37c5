/*
 * Stand-in for Play Games services v1's GamesClient (play-services-games is not served here). The
 * app id is the one the manifest declares for Play Games (meta-data com.google.android.gms.games.APP_ID).
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

public class GamesClient {
    private final Activity mActivity;
    private View mViewForPopups = null;

    GamesClient(Activity activity) {
        mActivity = activity;
    }

    public void setViewForPopups(View view) {
        mViewForPopups = view;
    }

    public String getAppId() {
        try {
            ApplicationInfo info = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.google.android.gms.games.APP_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
