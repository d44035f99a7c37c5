/*
 * Handles clicks on the accept and disagree buttons of a policy dialog, then dismisses it unless a
 * branch returns early. Accepting with the checkbox unchecked shows a throttled tip, blinks the
 * checkbox background and logs an invalid-confirm event, leaving the dialog open. Accepting with
 * it checked records acceptance, persists it, initializes Analytics2 and reports true to the
 * listener. Disagreeing resolves an action, possibly through PolicyConfig, and then by its ordinal
 * rejects at once, reopens a fresh dialog, or requires a second tap within a time window.
 * Rejection reports false to the listener and clears the fragment's state entries.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bakerystory.soulbox.gp.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class PrivacyPolicyClickListener implements
        View.OnClickListener {
    /**
     * Time in ms of the last disagree tap that showed the exit tip; it is 0 before any such tap
     * and lives in a Ref, so it persists across clicks.
     */
    public final Ref.LongRef clickState;
    public final Bundle extras;
    public final PolicyDialogFragment2 launchParams;
    public final ActivityResultRequest callback;
    public final PolicyDialog dialog;
    /**
     * Holds the DisagreeAction read on each disagree click.
     */
    public final Ref.ObjectRef policyState;
    public final GenericWrapper settings;

    public PrivacyPolicyClickListener(PolicyDialog dialog, PolicyDialogFragment2 launchParams,
                                      GenericWrapper settings, ActivityResultRequest callback,
                                      Ref.ObjectRef policyState, Bundle extras, Ref.LongRef clickState) {
        this.dialog = dialog;
        this.launchParams = launchParams;
        this.settings = settings;
        this.callback = callback;
        this.policyState = policyState;
        this.extras = extras;
        this.clickState = clickState;
    }

    @Override
    public final void onClick(View view) {
        Unit unit = null;
        Bundle bundle = this.launchParams.arguments;
        FragmentContext fragmentContext = this.launchParams.fragmentContext;
        Context context = this.launchParams.context;
        // A null view gives a null id, so neither branch runs and the dialog is simply dismissed.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        PolicyDialog policyDialog = this.dialog;
        ActivityResultRequest policyListener = this.callback;
        if (viewId != null && viewId.intValue() == R.id.ew_policy_accept) {
            int initMarker = PolicyDialog.DEFAULT_FLAGS;
            if (!policyDialog.checkBoxChecked) {
                long currentTimeMillis = System.currentTimeMillis();
                // The checkbox tip shows at most once per 2000 ms; lastToastTime updates only when
                // a tip is shown.
                if (currentTimeMillis - policyDialog.lastToastTime > 2000) {
                    Context dialogContext = policyDialog.getContext();
                    View inflate = LayoutInflater.from(dialogContext).inflate(R.layout.ew_policy_toast, null);
                    TextView textView = (TextView) inflate;
                    textView.setText(R.string.ew_policy_private_policy_checkbox_toast);
                    Toast checkboxTipToast = new Toast(dialogContext);
                    checkboxTipToast.setGravity(Gravity.CENTER, 0, 0);
                    checkboxTipToast.setDuration(Toast.LENGTH_SHORT);
                    checkboxTipToast.setView(textView);
                    checkboxTipToast.show();
                    policyDialog.lastToastTime = currentTimeMillis;
                }

                View highlightView = policyDialog.checkBackground;
                if (highlightView != null) {
                    ObjectAnimator objectAnimator = policyDialog.blinkAnimator;
                    // The animator is built once and cached in blinkAnimator, and a running one is
                    // cancelled, so repeated taps never leave an earlier blink running.
                    if (objectAnimator == null) {
                        // Seven alpha keyframes, alternating 0 and 1, over 1300 ms.
                        objectAnimator = ObjectAnimator.ofFloat(highlightView, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                        objectAnimator.setDuration(1300);
                        objectAnimator.addListener(new ViewAnimatorListener(highlightView, 1));
                    }
                    if (objectAnimator.isRunning()) {
                        objectAnimator.cancel();
                    }
                    Handler handler = policyDialog.handler;
                    if (handler == null) {
                        // The handler is created lazily on the main looper with policyDialog as
                        // its Handler.Callback; each invalid tap posts two what=0 messages, at
                        // 1500 ms and 4300 ms.
                        handler = new Handler(Looper.getMainLooper(), policyDialog);
                        policyDialog.handler = handler;
                    }
                    policyDialog.blinkAnimator = objectAnimator;
                    handler.sendEmptyMessageDelayed(0, 1500);
                    handler.sendEmptyMessageDelayed(0, 4300);
                }
                Map invalidConfirmParams = Collections.singletonMap("button_id", "privacy_confirm_invalid");
                AnalyticsProvider.YIFAN.trackEvent(context, "button_click", invalidConfirmParams);
                // Returning here skips the dismissal at the end, so the dialog stays open.
                return;
            }
            Map confirmParams = Collections.singletonMap("button_id", "privacy_confirm");
            AnalyticsProvider.YIFAN.trackEvent(context, "button_click", confirmParams);
            GenericWrapper settings = this.settings;
            // The accepted state is 1, and the same value is mirrored into PolicyAcceptState.
            settings.setValue(1L);
            PolicyAcceptState.INSTANCE.value = settings.getValue().longValue();
            // Without a listener nothing is persisted or reported, but the state entries are still
            // cleared and the dialog is dismissed.
            if (policyListener != null) {
                SdkCore.adsPreferences(policyListener.activity).edit().putBoolean("isAcceptPolicy", true).apply();
                Analytics2 analytics = Analytics2.INSTANCE;
                Analytics2.initialize(policyListener.activity, false, false);
                policyListener.callback.invoke(Boolean.TRUE);
            }
            Arrays.fill(fragmentContext.state.entries, null);
        } else if (viewId != null && viewId.intValue() == R.id.ew_policy_disagree) {
            DisagreeAction disagreeAction = (DisagreeAction) this.policyState.element;
            // OnLineCtrl is replaced by the first other constant whose code equals the
            // PolicyConfig int; if no constant holds that code, ShowDialog is used.
            if (disagreeAction == DisagreeAction.OnLineCtrl) {
                int actionCode = PolicyConfig.INSTANCE.getInt("ew_policy_disagree_action");
                DisagreeAction[] values = DisagreeAction.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        disagreeAction = null;
                        break;
                    }
                    disagreeAction = values[index];
                    if (disagreeAction.code == actionCode && disagreeAction != DisagreeAction.OnLineCtrl) {
                        break;
                    }
                    index++;
                }
                if (disagreeAction == null) {
                    disagreeAction = DisagreeAction.ShowDialog;
                }
            }
            // ShowToast is kept only when publishArea is 1; otherwise it becomes ShowDialog, even
            // when it was set directly.
            if (policyDialog.publishArea != 1 && disagreeAction == DisagreeAction.ShowToast) {
                disagreeAction = DisagreeAction.ShowDialog;
            }
            int ordinal = disagreeAction.ordinal();
            // Ordinal 0 rejects at once (the else branch below); ordinals other than 0, 1 and 2 do
            // nothing except dismiss.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The checkbox state is carried into the replacement's arguments and
                    // DialogShowGuard.showing is reset before the new dialog is shown; this dialog
                    // is still dismissed below.
                    boolean checkBoxChecked = policyDialog.checkBoxChecked;
                    Bundle extras = this.extras;
                    extras.putBoolean("CheckBoxChecked", checkBoxChecked);
                    bundle.putAll(extras);
                    Function1 resultCallback = this.launchParams.resultCallback;
                    DialogShowGuard.INSTANCE.showing = false;
                    PolicyDialogFragment2 replacement = new PolicyDialogFragment2(context, 0);
                    replacement.listener = policyListener;
                    replacement.resultCallback = resultCallback;
                    replacement.arguments.putAll(bundle);
                    replacement.show();
                } else if (ordinal == 2) {
                    Ref.LongRef stateRef = this.clickState;
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long sinceLastClick = currentTimeMillis2 - stateRef.element;
                    // Trace: the first tap (state 0) records the time and shows the tip. A tap 800
                    // ms later falls through and rejects. A tap 200 ms later returns silently
                    // without updating the time. A tap 3000 ms later records the time and shows
                    // the tip again.
                    if (sinceLastClick < 400 || sinceLastClick > 2000) {
                        if (stateRef.element != 0 && sinceLastClick <= 2000) {
                            return;
                        }
                        stateRef.element = currentTimeMillis2;
                        View inflate2 = LayoutInflater.from(context).inflate(R.layout.ew_policy_toast, null);
                        TextView textView2 = (TextView) inflate2;
                        textView2.setText(R.string.ew_policy_exit_policy_tip);

                        Toast exitTipToast = new Toast(context);
                        exitTipToast.setGravity(Gravity.CENTER, 0, 0);
                        exitTipToast.setDuration(Toast.LENGTH_SHORT);
                        exitTipToast.setView(textView2);
                        exitTipToast.show();
                        return;
                    }
                    if (policyListener != null) {
                        UMConfigure.submitPolicyGrantResult(policyListener.activity, false);
                        policyListener.callback.invoke(Boolean.FALSE);
                    }
                    Arrays.fill(fragmentContext.state.entries, null);
                }
            } else {
                if (policyListener != null) {
                    UMConfigure.submitPolicyGrantResult(policyListener.activity, false);
                    policyListener.callback.invoke(Boolean.FALSE);
                }
                Arrays.fill(fragmentContext.state.entries, null);
            }
        }
        // dismissSafely on the fragment is preferred; unit stays null only when there is no
        // fragment, and then the dialog itself is dismissed.
        ComposeDialogFragment composeDialogFragment = policyDialog.callback;
        if (composeDialogFragment != null) {
            composeDialogFragment.dismissSafely();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            policyDialog.dismiss();
        }
    }
}
