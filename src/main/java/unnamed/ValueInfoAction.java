/*
 * Callback that, on receiving a ValueInfo, moves the follow-up work to BackgroundExecutor. The
 * result is packed with the activity, callback, repository, locale and refresh flag captured at
 * construction into a TaskRunnable4 with code 4.
 */
package unnamed;

import android.app.Activity;

import com.ixtafen.service.core.info.ValueInfo;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class ValueInfoAction implements ValueInfoCallback {
    public final Activity activity;
    public final Function1 callback;
    public final MultiTaskHolder repository;
    public final Locale locale;
    public final boolean forceRefresh;

    public ValueInfoAction(MultiTaskHolder repository, Activity activity, Locale locale,
                           Function1 callback, boolean forceRefresh) {
        this.activity = activity;
        this.callback = callback;
        this.repository = repository;
        this.locale = locale;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void accept(ValueInfo valueInfo) {
        final Locale locale = this.locale;
        // A null locale throws NullPointerException here, on the calling thread, before any task
        // is queued.
        locale.getClass();
        BackgroundExecutor.execute(new TaskRunnable4(activity, valueInfo, callback, repository, locale, forceRefresh, 4));
    }
}
