/*
 * Runnable that, in mode 0, reads the install referrer details from the client, converts them
 * through InstallInfoProvider, keeps the result on the provider and persists it to
 * SharedPreferences via InstallInfoInvoker. Any other mode only closes the connection. The client,
 * provider and context are taken from fields of the state object held by owner.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.login.p;

import io.bidmachine.core.LogHelper;
import io.bidmachine.internal.InstallInfo;
import io.bidmachine.internal.SafeRunnable;

public final class InstallReferrerHandler implements SafeRunnable {
    public final com.facebook.ads.a owner;
    public final int mode;

    public InstallReferrerHandler(int mode, com.facebook.ads.a owner) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        p referrerState = (p) owner.c;
        InstallReferrerClient client = (InstallReferrerClient) referrerState.c_3;
        InstallInfoProvider provider = (InstallInfoProvider) referrerState.d_3;
        switch (this.mode) {
            case 0:
                SharedPreferences sp;
                InstallInfoInvoker invoker;
                try {
                    ReferrerDetails details = client.getInstallReferrer();
                    // Throws on null details; this and any other failure before the editor step is
                    // logged and skips storage.
                    details.getClass();

                    InstallInfo info = provider.toInstallInfo(details);
                    // Nothing is stored when the referrer carries no data at all
                    if (info.installReferrer == null && info.installVersion == null &&
                            (info.referrerClickTimestamp == null || info.referrerClickTimestamp == 0L) &&
                            (info.installBeginTimestamp == null || info.installBeginTimestamp == 0L) &&
                            (info.referrerClickServerTimestamp == null || info.referrerClickServerTimestamp == 0L) &&
                            (info.installBeginServerTimestamp == null || info.installBeginServerTimestamp == 0L) &&
                            info.googlePlayInstant == null) {
                        // Timestamps count as empty when null or 0; in that case
                        // provider.installInfo keeps its earlier value and nothing is written.
                        break;
                    }
                    // Set before the preferences write, so the in-memory value remains even if
                    // that write fails.
                    provider.installInfo = info;

                    Context context = (Context) referrerState.b_3;
                    sp = com.facebook.appevents.j.a(context);
                    invoker = new InstallInfoInvoker(info);
                    sp.getClass();
                } catch (Throwable t) {
                    LogHelper.logThrowable(t);
                    break;
                }
                // Failures while editing preferences are swallowed without logging; apply()
                // commits the edit asynchronously.
                try {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.getClass();
                    invoker.invoke(editor);
                    editor.apply();
                } catch (Throwable ignore) {
                }
                break;
            default:
                break;
        }
        // Reached after every path through the switch, including logged failures, so the
        // connection is closed in each mode.
        client.endConnection();
    }
}
