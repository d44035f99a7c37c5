/*
 * Stand-in for Play Games services v1's Player (play-services-games is not served here).
 */
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
    private final String mDisplayName;
    private final Uri mIconImageUri;

    Player(String displayName, Uri iconImageUri) {
        mDisplayName = displayName;
        mIconImageUri = iconImageUri;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Uri getIconImageUri() {
        return mIconImageUri;
    }
}
