/*
 * Dialog that reacts to its own button clicks and to Handler messages. A click on the settings
 * button logs an event and opens the system Settings screen, then every click closes the dialog. A
 * message starts the checkbox blink animation. It also rewrites URL spans into PolicyLinkSpans.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.View;

import com.bakerystory.soulbox.gp.R;
import com.safedk.android.utils.Logger;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The in-house policy SDK's dialog in two roles: the network error dialog (its own buttons,
 * onClick) and the privacy policy dialog of PolicyDialogFragment2 (the fields below onClick's
 * callback; its buttons go to clickListener).
 */
public final class PolicyDialog extends Dialog implements View.OnClickListener, Handler.Callback {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int DEFAULT_FLAGS;
    public ComposeDialogFragment callback;
    public int publishArea;
    public int disagreeState;
    public boolean checkBoxVisible;
    public boolean checkBoxChecked;
    public Function1 resultCallback;
    public PrivacyPolicyClickListener clickListener;
    // The checkbox's highlight, blinked by blinkAnimator when accept is clicked unchecked.
    public View checkBackground;
    public ObjectAnimator blinkAnimator;
    public Handler handler;
    public long lastToastTime;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PolicyDialog(Context ctx, int themeResId) {
        super(ctx, themeResId);
    }

    @Override
    public final void onClick(View v) {
        Integer id = null;
        Integer intOrNull = v != null ? Integer.valueOf(v.getId()) : null;
        if (intOrNull == null || intOrNull.intValue() != R.id.ew_policy_i_know) {
            id = null;
        }
        // Only a click on the goto_setting button logs and opens Settings; the i_know button goes
        // straight to closing.
        if (id != null || (intOrNull != null && intOrNull.intValue() == R.id.ew_policy_goto_setting)) {
            Context ctx = getContext();
            ctx.getClass();
            Map map = Collections.singletonMap("button_id", "goto_setting");
            map.getClass();
            // Logs a "button_click" event whose button_id is "goto_setting" before leaving for
            // Settings.
            AnalyticsProvider.YIFAN.trackEvent(ctx, "button_click", map);
            safedkStartActivity(getContext(), new Intent("android.settings.SETTINGS"));
        }
        // unit becomes non-null only when a callback fragment exists. In that case the fragment's
        // dismissSafely closes things, and otherwise the dialog dismisses itself. A null view
        // still closes the dialog.
        Unit unit = null;
        ComposeDialogFragment ref$ObjectRefVar = this.callback;
        if (ref$ObjectRefVar != null) {
            ref$ObjectRefVar.dismissSafely();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            dismiss();
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        // Logs the call, then starts the activity. A null intent is ignored after the log line.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Puts a PolicyLinkSpan where the URL span was.
     */
    public final void applyLinkSpan(SpannableStringBuilder builder, URLSpan span) {
        // Start, end and flags are read before removeSpan, because a detached span reports -1 for
        // its position. The new span then covers exactly the same range with the same flags.
        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        int flags = builder.getSpanFlags(span);
        builder.removeSpan(span);
        builder.setSpan(new PolicyLinkSpan(span.getURL()), start, end, flags);
    }

    /**
     * Message 0 blinks the checkbox's highlight.
     */
    @Override
    public final boolean handleMessage(Message message) {
        // The message content is not inspected: any message starts the blink animator if one is
        // set, and a null animator does nothing.
        if (blinkAnimator != null) {
            blinkAnimator.start();
        }
        // Returning true marks the message as handled.
        return true;
    }
}
