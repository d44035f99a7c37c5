/*
 * Stand-in for UMeng's com.umeng.commonsdk.UMConfigure, which no registry serves: the pre-start the
 * app calls; it logs the app key and channel.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " channel " + channel);
    }
}
