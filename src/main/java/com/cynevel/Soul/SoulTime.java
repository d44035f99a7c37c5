/*
 * Fetches network time over SNTP on a background thread, trying each listed server in turn and
 * falling back to StateCodes.currentTimeMillis() once all have failed. The result is stored in the
 * volatile mCurTime, read through getTime, and reported as an SDKWrapper event.
 */
package com.cynevel.Soul;

import android.util.Log;

import org.cocos2dx.javascript.SDKWrapper;

import unnamed.StateCodes;

public class SoulTime {
    private static SoulTime mInstace = null;
    /**
     * Stays zero until a background attempt finishes.
     */
    private volatile long mCurTime = 0;
    private final String[] mNtps = {
            "pool.ntp.org",
            "time.google.com",
            "time.windows.com",
            "time.apple.com",
            "ntp.aliyun.com",
    };
    /**
     * Index of the next server to try; it only ever increases.
     */
    private int mIdx = 0;

    public static SoulTime getInstance() {
        if (mInstace == null) {
            mInstace = new SoulTime();
            mInstace.init();
        }
        return mInstace;
    }

    private boolean init() {
        return true;
    }

    public void checkNetWork() {
        // 在后台线程中请求 NTP 时间
        new Thread() {
            @Override
            public void run() {
                ntpTime();
            }
        }.start();
    }

    public long getTime() {
        return mCurTime;
    }

    public String getUrl() {
        return mNtps[mIdx];
    }


    public void ntpTime() {
        if (mIdx >= mNtps.length) {
            long localTime = StateCodes.currentTimeMillis();
            mCurTime = localTime;
            Log.d("jswrapper", "ntp time fail");
            SDKWrapper.getInstance().event("SOUl_SDK_NTP_TIME", String.valueOf(localTime));
            return;
        }
        SntpClient client = new SntpClient();
        // Each failed server advances mIdx and starts a fresh thread for the next one. With five
        // servers, the fifth failure sends the next attempt into the fallback branch above.
        if (client.requestTime(this.getUrl(), 3000)) {
            long longTiem = client.getNtpTime();
            mCurTime = longTiem;
            SDKWrapper.getInstance().event("SOUl_SDK_NTP_TIME", String.valueOf(longTiem));
        } else {
            mIdx++;
            this.checkNetWork();
        }
        Log.d("jswrapper", String.valueOf(mCurTime));
        Log.d("jswrapper", String.valueOf(mIdx));
    }

    public void start() {
        this.checkNetWork();
    }
}
