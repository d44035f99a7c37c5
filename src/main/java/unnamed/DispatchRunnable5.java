/*
 * Deferred task that holds one payload object and one int and, when run, casts the payload
 * according to kind. The default kind finishes an install-referrer connection and stores the
 * referrer details in SdkState. Kind 2 calls smoothScrollToPosition(code) on the payload's k
 * field. Kind 1 cancels the downloader call keyed by code, and kind 0 writes "JSB: " plus code as
 * a label's text. Each kind expects a different payload type, so a mismatched pair fails with
 * ClassCastException when run.
 */
package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Map;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.okhttp3.Call;

// Runs one of several small tasks; kind picks the task, code is its numeric argument.
public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object payload;
    public final int code;

    public DispatchRunnable5(final Object payload, final int code, final int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int code = this.code;
        final Object payload = this.payload;
        switch (kind) {
            default: {
                // code is the install referrer connection response; 0 means the service answered
                final InstallReferrerClient installReferrerClient = (InstallReferrerClient)((MultiTaskHolder)payload).delegate;
                // With a non-zero response the details are not read, but the connection is still
                // ended below.
                if (code == 0) {
                    // Any failure while reading the details is swallowed, and
                    // SdkState.installReferrerInfo keeps its previous value.
                    try {
                        final ReferrerDetails installReferrer = installReferrerClient.getInstallReferrer();
                        final String installReferrer2 = installReferrer.getInstallReferrer();
                        final long referrerClickTimestampSeconds = installReferrer.getReferrerClickTimestampSeconds();
                        final long installBeginTimestampSeconds = installReferrer.getInstallBeginTimestampSeconds();
                        final InstallReferrerInfo referrerInfo = new InstallReferrerInfo(0);
                        referrerInfo.referrer = installReferrer2;
                        referrerInfo.installBeginTimestampSeconds = installBeginTimestampSeconds;
                        referrerInfo.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
                        SdkState.installReferrerInfo = referrerInfo;
                    }
                    catch (final Throwable t) {}
                }
                // endConnection runs whether or not the details were read, and its own errors are
                // ignored.
                try {
                    installReferrerClient.endConnection();
                }
                catch (final Throwable t2) {}
                break;
            }
            case 2: {
                ((com.google.android.material.datepicker.m)payload).k.smoothScrollToPosition(code);
                break;
            }
            case 1: {
                // cancels the download whose id equals code
                final Cocos2dxDownloader cocos2dxDownloader = (Cocos2dxDownloader)payload;
                // Keys are matched by their decimal text, so an Integer key 7 matches code 7.
                // Entries whose call is null are skipped.
                for (final Map.Entry entry : (Set<Map.Entry>) Cocos2dxDownloader.c(cocos2dxDownloader).entrySet()) {
                    final Object key = entry.getKey();
                    final Call call = (Call)entry.getValue();
                    if (call != null) {
                        if (Integer.parseInt(key.toString()) == code) {
                            call.cancel();
                            // The loop breaks right after this removal, so iteration never
                            // continues over the changed map.
                            Cocos2dxDownloader.c(cocos2dxDownloader).remove(Integer.valueOf(code));
                            Cocos2dxDownloader.g(cocos2dxDownloader);
                            break;
                        }
                    }
                }
                break;
            }
            case 0: {
                final Cocos2dxActivity activity = ((org.cocos2dx.lib.b)payload).c;
                // The text is set only when Cocos2dxActivity.n returns non-null; otherwise the
                // task does nothing.
                if (Cocos2dxActivity.n(activity) != null) {
                    Cocos2dxActivity.n(activity).setText("JSB: " + code);
                    break;
                }
                break;
            }
        }
    }
}
