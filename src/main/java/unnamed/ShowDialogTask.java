/*
 * Runnable that builds and shows a RateDialog on the given activity from the stored title, message
 * and flags. It first makes sure the shared PreferenceCache singleton exists, then wraps the
 * callback in a RateClickTracker that becomes the dialog's listener.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

public final class ShowDialogTask implements Runnable {
    public final FragmentActivity activity;
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final int dimAmount;
    public final Function1 callback;

    public ShowDialogTask(FragmentActivity fragmentActivity, String str, String str2, boolean z, int i, Function1 function1) {
        this.activity = fragmentActivity;
        this.title = str;
        this.message = str2;
        this.cancelable = z;
        this.dimAmount = i;
        this.callback = function1;
    }

    @Override
    public final void run() {
        // dimAmount feeds the dialog's rating. Example: 5 gives a rating of 5.0, while -1 keeps
        // the default 3.0, so the f >= 0 check below always passes.
        int i = this.dimAmount;
        float f = 3.0f;
        if (i >= 0 && i >= 0) {
            f = (float) i;
        }
        PreferenceCache preferenceCache = PreferenceCache.instance;
        FragmentActivity fragmentActivity = this.activity;
        // The shared preference cache is created from "ixtafen-sdk" on first use, before the
        // dialog is built.
        if (preferenceCache == null) {
            SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences("ixtafen-sdk", 0);
            PreferenceCache.instance = new PreferenceCache(sharedPreferences);
        }
        RateDialog rateDialog = new RateDialog(fragmentActivity);
        if (f >= 0.0f) {
            rateDialog.rating = f;
        }
        rateDialog.hasRated = this.cancelable;
        rateDialog.title = this.title;
        rateDialog.message = this.message;
        // ratingEnabled is turned on whatever the stored flags are.
        rateDialog.ratingEnabled = true;
        // The callback is wrapped (once MultiTaskHolder kind 15) before it is set as the dialog listener.
        rateDialog.listener = new RateClickTracker(this.callback);
        rateDialog.show();
    }
}
