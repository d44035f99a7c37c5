/*
 * Records the most recent qualifying activity in the static SdkCore.currentActivity whenever an
 * activity is created, started or resumed. All three lifecycle callbacks funnel into
 * trackActivity, so the last activity to pass the filter wins. An activity whose class name starts
 * with a listed prefix is ignored and leaves the previous value in place.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ActivityTracker2 extends ActivityCallbacksAdapter {
    /**
     * Prefixes are compared as raw text against the fully qualified class name, not by package
     * boundary. For example, both com.google.X and com.googlex.Y start with com.google and are
     * skipped.
     */
    public final List<String> excludedPrefixes = CollectionsKt.listOf(new String[]{"com.bytedance", "com.mbridge", "com.anythink", "cn.com.chinatelecom", "cn.m4399", "com.kwad", "com.qq", "com.ss.android", "com.tencent", "com.huawei", "com.baidu", "com.google", "com.android", "com.applovin", "com.chartboost", "com.inmobi", "com.facebook", "com.vungle", "com.smaato", "com.adcolony", "com.ironsource", "com.fyber", "com.unity3d", "com.alxad", "com.amazon", "net.pubnative.lite", "sg.bigo.ads", "io.bidmachine", "com.renlarix"});

    public final void trackActivity(Activity activity) {
        String name = activity.getClass().getName();
        Iterable<String> iterable = this.excludedPrefixes;
        // The emptiness test only avoids creating an iterator. With an empty list, every activity
        // would be recorded.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (it.hasNext()) {
                // The false argument makes the comparison case-sensitive. The first matching
                // prefix ends the method before anything is recorded.
                if (StringsKt.startsWith(name, it.next(), false)) {
                    return;
                }
            }
        }
        // Static assignment shared across the process. The field keeps a reference to this
        // activity until the next qualifying one replaces it.
        SdkCore.currentActivity = activity;
    }

    @Override // unnamed.ActivityCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Calling getClass() throws NullPointerException for a null activity before any tracking
        // happens.
        activity.getClass();
        trackActivity(activity);
    }

    @Override // unnamed.ActivityCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        trackActivity(activity);
    }

    @Override // unnamed.ActivityCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        trackActivity(activity);
    }
}
