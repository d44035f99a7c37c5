/*
 * Static wrappers around newer Android APIs for registering broadcast receivers, job constraints,
 * font variation settings, text justification and text auto-sizing.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.widget.TextView;

public abstract class CompatHelper {

    // Flag 4 is Context.RECEIVER_NOT_EXPORTED
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setFontVariationSettings(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static void setAutoSizeTextTypeDefault(TextView textView) {
        // The constant 1 is TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM.
        textView.setAutoSizeTextTypeWithDefaults(1);
    }

    public static void setAutoSizeTextTypeUniform(TextView textView, int i, int i2, int i3) {
        // The three ints are the minimum size, maximum size and step granularity, all read in unit
        // 1, which is TypedValue.COMPLEX_UNIT_DIP.
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, 1);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    /**
     * Makes the same call as setFontVariationSettings.
     */
    public static void applyFontVariationSettings(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }
}
