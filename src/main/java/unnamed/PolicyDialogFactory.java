/*
 * Builds one of four policy dialogs, chosen by the type code given at construction: type 0 uses
 * the health-tips layout, type 1 the network-error layout, type 2 an HTML policy page in a
 * WebView, and any other code the school-age layout. onCreateDialog configures the chosen dialog
 * from the given bundle. onDialogClosed records a popup_window analytics event unless the event is
 * suppressed. The state and listener overrides add per-type handling around the base fragment, and
 * the same code drives every override, so one instance always stands for one dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;

import java.util.Collections;
import java.util.Map;

public final class PolicyDialogFactory extends BaseDialogFragment {
    /**
     * Codes 0, 1 and 2 have explicit branches in onCreateDialog; every other code uses the default
     * branches.
     */
    public final int type;
    public PolicyDialogFactory(Context context, FragmentContext fragmentContext, int type) {
        super(context, fragmentContext);
        this.type = type;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = this.context;
        switch(this.type) {
            case 0: {
                PolicyDialog dialog = new PolicyDialog(context, R.style.PolicyDialog);
                dialog.setContentView(R.layout.ew_policy_dialog_health_tips);
                // The buttons use the dialog itself as their click listener, and a view missing
                // from the layout is skipped instead of causing a failure.
                View iKnow = dialog.findViewById(R.id.ew_policy_i_know);
                if (iKnow != null) {
                    iKnow.setOnClickListener(dialog);
                }
                View close = dialog.findViewById(R.id.ew_policy_close);
                if (close != null) {
                    close.setOnClickListener(dialog);
                }
                // Outside taps do not cancel this dialog, and key events go to DismissKeyListener
                // with code 2. Case 1 sets neither, so it keeps the dialog's defaults.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DismissKeyListener(2));
                dialog.callback = this.dialogFragment;
                return dialog;
            }
            case 1: {
                PolicyDialog dialog = new PolicyDialog(context, R.style.PolicyDialog);
                dialog.setContentView(R.layout.ew_policy_dialog_network_error);
                View iKnow = dialog.findViewById(R.id.ew_policy_i_know);
                if (iKnow != null) {
                    iKnow.setOnClickListener(dialog);
                }
                // The network-error variant wires a go-to-settings button in place of a close
                // button.
                View gotoSetting = dialog.findViewById(R.id.ew_policy_goto_setting);
                if (gotoSetting != null) {
                    gotoSetting.setOnClickListener(dialog);
                }
                dialog.callback = this.dialogFragment;
                return dialog;
            }
            case 2: {
                // The bundle is read without a null check, so this branch needs a non-null bundle.
                // The builder taken from the new dialog is filled from the bundle before its HTML
                // is built.
                PolicyContentDialog dialog = new PolicyContentDialog(context);
                PrivacyPolicyBuilder policy = dialog.policy;
                // Each key is applied only when present, so PrivacyPolicyBuilder keeps its own defaults for
                // absent keys. The getInt fallbacks apply only when a key holds another type.
                if(bundle.containsKey("PolicyTextColor")) {
                    policy.foreColor = bundle.getInt("PolicyTextColor", 4013373);
                }

                if(bundle.containsKey("PolicyBgColor")) {
                    policy.bgColor = bundle.getInt("PolicyBgColor", -1);
                }

                if(bundle.containsKey("PolicyAccount")) {
                    int account = bundle.getInt("PolicyAccount", 0);
                    // The candidates come from AppUtils.newIntArray(12). The switch maps each one
                    // to the same integer, and any candidate outside 1 to 12 ends the method
                    // through throw null, which raises NullPointerException.
                    int[] accounts = AppUtils.newIntArray(12);
                    // Pick the account type whose value matches the stored one; 0 means none.
                    int found = 0;
                    for(int candidate : accounts) {
                        int value;
                        switch(candidate) {
                            case 1:
                                value = 1;
                                break;
                            case 2:
                                value = 2;
                                break;
                            case 3:
                                value = 3;
                                break;
                            case 4:
                                value = 4;
                                break;
                            case 5:
                                value = 5;
                                break;
                            case 6:
                                value = 6;
                                break;
                            case 7:
                                value = 7;
                                break;
                            case 8:
                                value = 8;
                                break;
                            case 9:
                                value = 9;
                                break;
                            case 10:
                                value = 10;
                                break;
                            case 11:
                                value = 11;
                                break;
                            case 12:
                                value = 12;
                                break;
                            default:
                                throw null;
                        }

                        // For example, a stored PolicyAccount of 5 stops the loop at the candidate
                        // that maps to 5 and sets that type. A stored 0 or 13 matches no
                        // candidate, so found stays 0 and the builder's account type is left
                        // unchanged.
                        if(value == account) {
                            found = candidate;
                            break;
                        }
                    }

                    if(found != 0) {
                        policy.setPolicyAccountType(found);
                    }
                }

                // Account name and email are applied only as a pair. With the pair present, a
                // missing PolicyIsCNAccount resets isCnAccount to false.
                if(bundle.containsKey("PolicyCustomAccount") && bundle.containsKey("PolicyEmail")) {
                    String accountName = bundle.getString("PolicyCustomAccount", "");
                    String email = bundle.getString("PolicyEmail", "");
                    boolean cnAccount = bundle.getBoolean("PolicyIsCNAccount", false);
                    accountName.getClass();
                    email.getClass();
                    policy.policyAccountName = accountName;
                    policy.customEmail = email;
                    policy.isCnAccount = cnAccount;
                }

                if(bundle.containsKey("PolicyContentType")) {
                    policy.policyType = bundle.getInt("PolicyContentType", 1);
                }

                dialog.setContentView(R.layout.ew_policy_content);
                View close = dialog.findViewById(R.id.ew_policy_close);
                if(close != null) {
                    // Close clicks go through a PolicyContentCloseListener that wraps the dialog,
                    // whereas the other variants use the dialog itself as the listener.
                    PolicyContentCloseListener dispatcher = new PolicyContentCloseListener(dialog);
                    close.setOnClickListener(dispatcher);
                }

                // The view is cast to WebView without a null check, so the layout must provide
                // ew_policy_content as a WebView. buildPolicyText runs only after every bundle
                // value has been applied, and its HTML is loaded with a null base URL.
                View content = dialog.findViewById(R.id.ew_policy_content);
                ((WebView)content).loadDataWithBaseURL(null, policy.buildPolicyText(), "text/html", "UTF-8", null);
                return dialog;
            }
            default: {
                // The defaults (theme 8 and a built-in opening sentence) are set before the bundle
                // is read. Each of Age, OpeningSentence and IAP is then either read from the
                // bundle or written back into it, so afterwards the bundle always holds all three
                // keys.
                ClosableDialog dialog = new ClosableDialog(context, R.style.PolicyDialog);
                dialog.theme = 8;
                dialog.title = "\u672c\u6e38\u620f\u662f\u4e00\u6b3e\u4f11\u95f2\u7c7b\u6e38\u620f";
                // For example, a bundle without Age gets Age 8 written into it, while a bundle
                // holding Age 12 leaves 12 in theme. A missing IAP key is filled with the dialog's
                // initial cancelable value.
                if (bundle.containsKey("Age")) {
                    dialog.theme = bundle.getInt("Age", 8);
                } else {
                    bundle.putInt("Age", dialog.theme);
                }
                if (bundle.containsKey("OpeningSentence")) {
                    String sentence = bundle.getString("OpeningSentence",
                            "\u672c\u6e38\u620f\u662f\u4e00\u6b3e\u4f11\u95f2\u7c7b\u6e38\u620f");
                    dialog.title = sentence;
                } else {
                    bundle.putString("OpeningSentence", dialog.title);
                }
                if (bundle.containsKey("IAP")) {
                    dialog.cancelable = bundle.getBoolean("IAP", false);
                } else {
                    bundle.putBoolean("IAP", dialog.cancelable);
                }
                dialog.setContentView(R.layout.ew_policy_dialog_school_age);
                View iKnow = dialog.findViewById(R.id.ew_policy_i_know);
                if (iKnow != null) {
                    iKnow.setOnClickListener(dialog);
                }
                View close = dialog.findViewById(R.id.ew_policy_close);
                if (close != null) {
                    close.setOnClickListener(dialog);
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DismissKeyListener(6));
                // The message view is used without a null check, so the layout must provide it as
                // a TextView.
                TextView message = (TextView) dialog.findViewById(R.id.ew_policy_school_age_msg);
                message.setMovementMethod(LinkMovementMethod.getInstance());
                // IAP decides which of two message strings is used. Both are formatted with the
                // title and the age held in theme, parsed as HTML, and made clickable through
                // LinkMovementMethod.
                int messageId = dialog.cancelable ? R.string.ew_policy_school_age_msg_iap : R.string.ew_policy_school_age_msg;
                String text = dialog.getContext().getResources().getString(messageId, dialog.title,
                        Integer.valueOf(dialog.theme));
                Spanned spanned = Html.fromHtml(text, 0);
                message.setText((SpannableStringBuilder) spanned);
                return dialog;
            }
        }
    }

    @Override
    public final void onDialogClosed(boolean suppressEvent, DialogInterface dialog) {
        AnalyticsProvider provider = AnalyticsProvider.YIFAN;
        Context context = this.context;
        // The branches differ only in popup_id (non_gametime, networkError, PolicyContent,
        // schoolAge). Each one calls the base implementation after any tracking, so suppressEvent
        // skips only the analytics event, never the base close handling.
        switch (this.type) {
            case 0:
                if (!suppressEvent) {
                    Map map = Collections.singletonMap("popup_id", "non_gametime");
                    map.getClass();
                    provider.trackEvent(context, "popup_window", map);
                }
                super.onDialogClosed(suppressEvent, dialog);
                break;
            case 1:
                if (!suppressEvent) {
                    Map map = Collections.singletonMap("popup_id", "networkError");
                    map.getClass();
                    provider.trackEvent(context, "popup_window", map);
                }
                super.onDialogClosed(suppressEvent, dialog);
                break;
            case 2:
                if (!suppressEvent) {
                    Map map = Collections.singletonMap("popup_id", "PolicyContent");
                    map.getClass();
                    provider.trackEvent(context, "popup_window", map);
                }
                super.onDialogClosed(suppressEvent, dialog);
                break;
            default:
                if (!suppressEvent) {
                    Map map = Collections.singletonMap("popup_id", "schoolAge");
                    map.getClass();
                    provider.trackEvent(context, "popup_window", map);
                }
                super.onDialogClosed(suppressEvent, dialog);
        }
    }

    @Override
    public boolean restoreState(Bundle bundle) {
        switch(this.type) {
            case 0: {
                Object hook = this.fragmentContext.state.entries[2];
                return super.restoreState(bundle);
            }
            case 1: {
                Object hook = this.fragmentContext.state.entries[2];
                return super.restoreState(bundle);
            }
            case 2:
            default:
                return super.restoreState(bundle);
        }
    }

    @Override
    public Bundle saveState() {
        // Types 0 and 1 clear slot 2 of the fragment's shared state before delegating to the base
        // save; every other type saves through the base class unchanged.
        switch(this.type) {
            case 0:
                this.fragmentContext.state.entries[2] = null;
                return super.saveState();
            case 1:
                this.fragmentContext.state.entries[2] = null;
                return super.saveState();
            case 2:
            default:
                return super.saveState();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Types 1, 2 and 3 keep the listener in the dismissListener field, while type 0 and every
        // other code hand it to the base implementation.
        switch(this.type) {
            case 1:
                this.dismissListener = listener;
                break;
            case 2:
                this.dismissListener = listener;
                break;
            case 3:
                this.dismissListener = listener;
                break;
            default:
                super.setOnDismissListener(listener);
        }
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        // Only type 1 keeps the show listener in the showListener field; every other type
        // delegates to the base class.
        switch(this.type) {
            case 1:
                this.showListener = listener;
                break;
            default:
                super.setOnShowListener(listener);
        }
    }

}
