/*
 * Builds one of two Android dialogs from a single fragment class: an exit confirmation when
 * dialogType is 0, and a privacy policy dialog for any other value. onCreateDialog reads the
 * publish area and other options from the supplied Bundle, fills in text and click handlers, and
 * for the policy dialog also arranges buttons, an optional checkbox and a height cap for the
 * description in landscape. The listener and resultCallback fields are handed to each dialog's
 * click handler, and saveState and restoreState carry them through slots 2 and 3 of the shared
 * spec state. onDialogClosed stops the policy dialog's pending handler messages and blink
 * animation before the base class handles the close.
 */
package unnamed;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bakerystory.soulbox.gp.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;

public final class PolicyDialogFragment2 extends BaseDialogFragment {
    /**
     * Result listener passed to the click handler of either dialog; saveState writes it to slot 2
     * of the spec state and restoreState reads it back.
     */
    public ActivityResultRequest listener;
    /**
     * One-argument callback given to the click handlers and to the policy dialog; it travels
     * through slot 3 of the spec state in the same way as listener.
     */
    public Function1 resultCallback;
    // 0: exit confirmation dialog, 1: privacy policy dialog
    public final int dialogType;

    /**
     * Only a dialogType of exactly 1 picks the privacy policy spec; every other value picks the
     * exit confirmation spec, while the raw value is still stored for the switch in
     * onCreateDialog.
     */
    public PolicyDialogFragment2(Context context, int dialogType) {
        super(context, dialogType == 1 ? PolicyDialogSpecs.PRIVACY_POLICY : PolicyDialogSpecs.EXIT_CONFIRM);
        this.dialogType = dialogType;
    }

    /**
     * Takes a caller-supplied spec and always sets type 1, so onCreateDialog will build the
     * privacy policy dialog.
     */
    public PolicyDialogFragment2(Context context, FragmentContext spec) {
        super(context, spec);
        this.dialogType = 1;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int dialogType = this.dialogType;
        Context context = this.context;
        switch (dialogType) {
            case 0:
                {
                    ActivityResultRequest listener = this.listener;
                    Function1 resultCallback = this.resultCallback;
                    // Click handler for the exit dialog, built from the current listener and
                    // callback, this fragment and the bundle.
                    ReferenceCleaner clickHandler = new ReferenceCleaner(listener, this, resultCallback, bundle, 5);
                    ExitConfirmDialog exitDialog = new ExitConfirmDialog(context, R.style.PolicyDialog);
                    // Publish area defaults to 2; when the bundle has no value the default is
                    // written back, so the key is present in the bundle from here on.
                    exitDialog.publishArea = 2;
                    exitDialog.fragment = dialogFragment;
                    if (bundle.containsKey("PublishArea")) {
                        exitDialog.publishArea = bundle.getInt("PublishArea", 2);
                    } else {
                        bundle.putInt("PublishArea", exitDialog.publishArea);
                    }

                    exitDialog.clickListener = clickHandler;
                    exitDialog.setContentView(R.layout.ew_policy_dialog_policy_exit_confirm);
                    int isArea1;
                    // Area 1 uses the plain strings below; any other area uses the variants ending
                    // in _gp.
                    if (exitDialog.publishArea == 1) {
                        isArea1 = 1;
                    } else {
                        isArea1 = 0;
                    }

                    ((TextView) exitDialog.findViewById(R.id.ew_exit_confirm_title)).setText(isArea1 != 0 ? R.string.ew_policy_exit_policy_confirm_title : R.string.ew_policy_exit_policy_confirm_title_gp);
                    ((TextView) exitDialog.findViewById(R.id.ew_exit_confirm_desc)).setText(isArea1 != 0 ? R.string.ew_policy_exit_policy_confirm_msg : R.string.ew_policy_exit_policy_confirm_msg_gp);
                    ((TextView) exitDialog.findViewById(R.id.ew_policy_back)).setText(isArea1 != 0 ? R.string.ew_policy_back : R.string.ew_policy_back_gp);
                    ((TextView) exitDialog.findViewById(R.id.ew_policy_exit)).setText(isArea1 != 0 ? R.string.ew_policy_exit_game : R.string.ew_policy_exit_game_gp);
                    View backButton = exitDialog.findViewById(R.id.ew_policy_back);
                    if (backButton != null) {
                        // The dialog itself handles clicks on both buttons and then passes them on
                        // to clickListener, set above.
                        backButton.setOnClickListener(exitDialog);
                    }

                    View exitButton = exitDialog.findViewById(R.id.ew_policy_exit);
                    if (exitButton != null) {
                        exitButton.setOnClickListener(exitDialog);
                    }

                    // Touching outside is ignored, so the dialog closes only through its buttons
                    // or the key listener.
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.setOnKeyListener(new DismissKeyListener(1));
                    return exitDialog;
                }
            default:
                {
                    PolicyDialog policyDialog = new PolicyDialog(context, R.style.PolicyDialog);
                    // Defaults before the bundle is read: area 2, disagree state 4, checkbox
                    // checked.
                    policyDialog.publishArea = 2;
                    policyDialog.disagreeState = 4;
                    policyDialog.checkBoxChecked = true;
                    policyDialog.callback = dialogFragment;
                    GenericWrapper preferences = new GenericWrapper(context);
                    Ref.LongRef stateRef = new Ref.LongRef();
                    Ref.ObjectRef actionHolder = new Ref.ObjectRef();
                    // The action holder starts as OnLineCtrl and keeps that value unless the
                    // bundle supplies a DisagreeAction.
                    DisagreeAction onLineCtrl = (DisagreeAction) (actionHolder.element = DisagreeAction.OnLineCtrl);
                    if (bundle.containsKey("PublishArea")) {
                        policyDialog.publishArea = bundle.getInt("PublishArea", 2);
                    } else {
                        bundle.putInt("PublishArea", policyDialog.publishArea);
                    }

                    // Looks for the first candidate state whose code equals the stored code,
                    // skipping state 4. When nothing matches, state becomes 0 and the dialog gets
                    // 2; for example, a stored code that matches only state 4 also ends at 2.
                    if (bundle.containsKey("DisagreeState")) {
                        int stateCode = bundle.getInt("DisagreeState", 4);
                        int[] states = AppUtils.newIntArray(4);
                        int length = states.length;
                        int index = 0;
                        while (true) {
                            int state;
                            if (index < length) {
                                state = states[index];
                                if (MapUtils.getCode(state) != stateCode || state == 4) {
                                    index++;
                                    continue;
                                }
                            } else {
                                state = 0;
                            }
                            policyDialog.disagreeState = state == 0 ? 2 : state;
                            break;
                        }
                    }

                    // Same lookup for the action: the first enum value whose code matches wins,
                    // but OnLineCtrl is skipped, so a code that matches nothing else falls back to
                    // ShowDialog.
                    if (bundle.containsKey("DisagreeAction")) {
                        int actionCode = bundle.getInt("DisagreeAction", 4);
                        DisagreeAction[] actions = DisagreeAction.values();
                        int length = actions.length;
                        int index = 0;
                        while (true) {
                            DisagreeAction action;
                            if (index < length) {
                                action = actions[index];
                                if (action.code != actionCode || action == onLineCtrl) {
                                    index++;
                                    continue;
                                }
                            } else {
                                action = null;
                            }
                            actionHolder.element = action == null ? DisagreeAction.ShowDialog : action;
                            break;
                        }
                    }

                    // The checkbox becomes visible only when the key is present and true;
                    // otherwise the field keeps its current value.
                    if (bundle.containsKey("CheckBoxVisible") && bundle.getBoolean("CheckBoxVisible")) {
                        policyDialog.checkBoxVisible = true;
                    }

                    if (bundle.containsKey("CheckBoxChecked")) {
                        policyDialog.checkBoxChecked = bundle.getBoolean("CheckBoxChecked");
                    }

                    ActivityResultRequest listener = this.listener;
                    policyDialog.resultCallback = this.resultCallback;
                    // The listener gets the action holder and state ref as references, so later
                    // changes to their elements are visible to it when a button is clicked.
                    policyDialog.clickListener = new PrivacyPolicyClickListener(policyDialog, this, preferences, listener, actionHolder, bundle, stateRef);
                    int publishArea = policyDialog.publishArea;
                    boolean checkBoxVisible;
                    // The checkbox survives only in publish area 1. When it is hidden, checked is
                    // forced to true; for example, area 2 with CheckBoxVisible true and
                    // CheckBoxChecked false ends as not visible and checked.
                    if (publishArea == 1 && policyDialog.checkBoxVisible) {
                        checkBoxVisible = true;
                    } else {
                        checkBoxVisible = false;
                    }

                    policyDialog.checkBoxVisible = checkBoxVisible;
                    policyDialog.checkBoxChecked = !checkBoxVisible || policyDialog.checkBoxChecked;
                    // Area 1 uses the privacy message string and layout; other areas use the
                    // footer string and the _gp layout.
                    int msgResId = publishArea != 1 ? R.string.ew_policy_pp_footer : R.string.ew_policy_private_policy_msg;
                    policyDialog.setContentView(publishArea != 1 ? R.layout.ew_policy_dialog_private_policy_gp : R.layout.ew_policy_dialog_private_policy);
                    View acceptButton = policyDialog.findViewById(R.id.ew_policy_accept);
                    View disagreeButton = policyDialog.findViewById(R.id.ew_policy_disagree);
                    if (acceptButton != null) {
                        acceptButton.setOnClickListener(policyDialog.clickListener);
                    }

                    if (disagreeButton != null) {
                        disagreeButton.setOnClickListener(policyDialog.clickListener);
                    }

                    policyDialog.setCanceledOnTouchOutside(false);
                    // Key listener built with 3 here, against 1 for the exit dialog.
                    policyDialog.setOnKeyListener(new DismissKeyListener(3));
                    TextView messageView = (TextView) policyDialog.findViewById(R.id.ew_policy_private_policy_msg);
                    if (messageView != null) {
                        // LinkMovementMethod makes the URL spans in the message respond to taps.
                        messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        String message = policyDialog.getContext().getResources().getString(msgResId);
                        if (policyDialog.publishArea != 1) {
                            Pattern pattern = Pattern.compile("ew://publisher.example");
                            String replacement = "ew://" + policyDialog.getContext().getPackageName();
                            message = pattern.matcher(message).replaceAll(replacement);
                        }

                        // Flag 0 is legacy HTML mode; each URL span found is handed to
                        // applyLinkSpan, which works on the builder in place before it is shown.
                        Spanned spanned = Html.fromHtml(message, 0);
                        SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
                        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                            if (span != null) {
                                policyDialog.applyLinkSpan(builder, span);
                            }
                        }

                        messageView.setText(builder);
                    }

                    // Checkbox setup runs only when the checkbox is visible, that is, only in area
                    // 1.
                    if (policyDialog.checkBoxVisible) {
                        ViewParent parent;
                        if (acceptButton != null) {
                            parent = acceptButton.getParent();
                        } else {
                            parent = null;
                        }

                        View buttonsLayout;
                        // The parent of the accept button is adjusted only when it is a
                        // ConstraintLayout with ConstraintLayout params; otherwise the margin step
                        // is skipped.
                        if (parent instanceof ConstraintLayout) {
                            buttonsLayout = (ConstraintLayout) parent;
                        } else {
                            buttonsLayout = null;
                        }

                        ViewGroup.LayoutParams layoutParams;
                        if (buttonsLayout != null) {
                            layoutParams = buttonsLayout.getLayoutParams();
                        } else {
                            layoutParams = null;
                        }

                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            params = (ConstraintLayout.LayoutParams) layoutParams;
                        } else {
                            params = null;
                        }

                        if (params != null) {
                            // Reduces the gap above the button container to a third, with integer
                            // division; for example, a 48 px margin becomes 16 and 50 becomes 16.
                            params.topMargin /= 3;
                            buttonsLayout.setLayoutParams(params);
                        }

                        TextView checkTextView = (TextView) policyDialog.findViewById(R.id.ew_policy_check_text);
                        if (checkTextView != null) {
                            checkTextView.setMovementMethod(LinkMovementMethod.getInstance());
                            String checkText = policyDialog.getContext().getResources().getString(R.string.ew_policy_private_policy_checkbox_text);
                            // Checkbox label gets the same HTML parsing and link handling as the
                            // main message.
                            Spanned spanned = Html.fromHtml(checkText, 0);
                            SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
                            for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
                                if (span != null) {
                                    policyDialog.applyLinkSpan(builder, span);
                                }
                            }

                            checkTextView.setText(builder);
                        }

                        View checkView = policyDialog.findViewById(R.id.ew_policy_check);
                        if (checkView != null) {
                            // Selected state reflects the resolved checked flag; visibility 0 is
                            // VISIBLE, and the click listener toggles through the dialog.
                            checkView.setSelected(policyDialog.checkBoxChecked);
                            checkView.setVisibility(0);
                            checkView.setOnClickListener(new PolicyCheckClickListener(policyDialog));
                        }

                        View checkBackground = policyDialog.findViewById(R.id.ew_policy_check_bg);
                        if (checkBackground != null) {
                            // Visibility 4 is INVISIBLE, so the background keeps its space but is
                            // not drawn; the view is stored on the dialog for later use.
                            checkBackground.setVisibility(4);
                        } else {
                            checkBackground = null;
                        }

                        policyDialog.checkBackground = checkBackground;
                    }

                    Context dialogContext = policyDialog.getContext();
                    int isPortrait;
                    // Orientation 1 is portrait; screenLayout masked with 0xf gives the size
                    // class, and 3 or more means large or extra-large.
                    if (dialogContext.getResources().getConfiguration().orientation == 1) {
                        isPortrait = 1;
                    } else {
                        isPortrait = 0;
                    }

                    Context layoutContext = policyDialog.getContext();
                    int isLargeScreen = (layoutContext.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? 1 : 0;
                    // Button arrangement changes only when both buttons exist in the inflated
                    // layout.
                    if (acceptButton != null && disagreeButton != null) {
                        int disagreeState = policyDialog.disagreeState;
                        // Set only for landscape on a screen smaller than large.
                        int isSmallLandscape = isPortrait == 0 && isLargeScreen == 0 ? 1 : 0;
                        // State 4 means not yet decided, so the value from PolicyConfig goes
                        // through the same lookup as the bundle code, again falling back to 2.
                        if (disagreeState == 4) {
                            int configCode = PolicyConfig.INSTANCE.getInt("ew_policy_disagree_state");
                            int[] states = AppUtils.newIntArray(4);
                            int length = states.length;
                            int index = 0;
                            while (true) {
                                if (index < length) {
                                    disagreeState = states[index];
                                    if (MapUtils.getCode(disagreeState) != configCode || disagreeState == 4) {
                                        index++;
                                        continue;
                                    }
                                } else {
                                    disagreeState = 0;
                                }
                                if (disagreeState == 0) {
                                    disagreeState = 2;
                                }
                                break;
                            }
                        }

                        // Outside small landscape, a state of 1 is turned into 2 before
                        // conversion; for example, portrait with state 1 passes 2 to toZeroBased,
                        // while small landscape with state 1 passes 1.
                        int layoutMode = AppUtils.toZeroBased(isSmallLandscape == 0 && disagreeState == 1 ? 2 : disagreeState);
                        if (layoutMode != 1) {
                            if (layoutMode == 2) {
                                // Mode 2 hides the disagree button with GONE, so it takes no
                                // space; any mode other than 1 or 2 leaves the layout as inflated.
                                disagreeButton.setVisibility(8);
                            }
                        } else {
                            // Place the disagree button to the left of the accept button in one row
                            ConstraintLayout.LayoutParams acceptParams = (ConstraintLayout.LayoutParams) acceptButton.getLayoutParams();
                            ConstraintLayout.LayoutParams disagreeParams = (ConstraintLayout.LayoutParams) disagreeButton.getLayoutParams();
                            // Accept's left edge is attached to disagree's right edge, with -1
                            // clearing the old left-to-left anchor; weights of 2 and 1 split the
                            // chain so accept gets two thirds of the width.
                            acceptParams.setMargins(0, 0, 0, 0);
                            acceptParams.leftToLeft = -1;
                            acceptParams.leftToRight = R.id.ew_policy_disagree;
                            acceptParams.horizontalWeight = 2.0F;
                            acceptButton.setLayoutParams(acceptParams);
                            // Width 0 lets the weight set disagree's size; topToTop 0 pins it to
                            // the parent top in place of its old position below another view, and
                            // right-to-left closes the chain on the accept button.
                            disagreeParams.width = 0;
                            disagreeParams.topToBottom = -1;
                            disagreeParams.topToTop = 0;
                            disagreeParams.rightToRight = -1;
                            disagreeParams.rightToLeft = R.id.ew_policy_accept;
                            disagreeParams.horizontalWeight = 1.0F;
                            disagreeParams.horizontalChainStyle = 0;
                            // A 12 dp gap converted to pixels with the display density; at density
                            // 2.0 that gives 24 px on the right of the disagree button.
                            disagreeParams.setMargins(0, 0, (int) (12.0F * policyDialog.getContext().getResources().getDisplayMetrics().density), 0);
                            disagreeButton.setLayoutParams(disagreeParams);
                            disagreeButton.setBackgroundResource(R.drawable.ew_policy_btn_cancel);
                        }
                    }

                    // Height capping applies only in landscape, and only when the description is a
                    // ScrollView held in a ConstraintLayout.
                    if (isPortrait == 0) {
                        View descView = policyDialog.findViewById(R.id.ew_desc);
                        if (descView != null) {
                            ViewParent parent = descView.getParent();
                            ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
                            if (descView instanceof ScrollView && parent instanceof ConstraintLayout && layoutParams instanceof ConstraintLayout.LayoutParams) {
                                int anchorId;
                                // The description is measured down to the checkbox in area 1 and
                                // down to the button row in other areas.
                                if (policyDialog.publishArea != 1) {
                                    anchorId = R.id.ew_buttons;
                                } else {
                                    anchorId = R.id.ew_policy_check;
                                }

                                if (policyDialog.findViewById(anchorId) != null) {
                                    // isPortrait is always 0 inside this block, so the landscape
                                    // width dimension is the one used.
                                    int dialogWidth = (int) policyDialog.getContext().getResources().getDimension(isPortrait != 0 ? R.dimen.ew_policy_dialog_width : R.dimen.ew_policy_dialog_land_width);
                                    int heightPixels = policyDialog.getContext().getResources().getDisplayMetrics().heightPixels;
                                    Context resourceContext = policyDialog.getContext();
                                    int statusBarHeight;
                                    try {
                                        // Status bar height from the platform's internal dimension resources
                                        Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                                        Object dimenInstance = dimenClass.newInstance();
                                        Field field = dimenClass.getField("status_bar_height");
                                        int resourceId = Integer.parseInt(field.get(dimenInstance).toString());
                                        statusBarHeight = resourceContext.getResources().getDimensionPixelSize(resourceId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        statusBarHeight = 0;
                                    }

                                    // For example, a 1080 px high display with a 63 px status bar
                                    // leaves 1017 px to measure against.
                                    int availableHeight = heightPixels - statusBarHeight;
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                                    // Keeps the original cap so it can be combined with the
                                    // measured height afterwards.
                                    int matchConstraintMaxHeight = params.matchConstraintMaxHeight;
                                    // For measuring, the ScrollView gets height 0, no max height,
                                    // and its bottom tied to the anchor, and the parent is set to
                                    // MATCH_PARENT.
                                    layoutParams.height = 0;
                                    params.matchConstraintMaxHeight = 0;
                                    params.bottomToTop = anchorId;
                                    View parentLayout = (ConstraintLayout) parent;
                                    parentLayout.getLayoutParams().height = -1;
                                    // Measure at full size to cap the description height to what fits on screen
                                    parentLayout.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(availableHeight, 1073741824));
                                    int measuredHeight = ((ScrollView) descView).getMeasuredHeight();
                                    // The new cap is the smaller of the old cap and the measured
                                    // height; for example, an old cap of 600 and a measured 420
                                    // give 420, but an old cap of 0 stays 0 because 0 is never
                                    // greater than the measurement.
                                    params.matchConstraintMaxHeight = matchConstraintMaxHeight > measuredHeight ? measuredHeight : matchConstraintMaxHeight;
                                    // Restores WRAP_CONTENT for the ScrollView and its parent and
                                    // clears the bottom anchor; the parent's height before this
                                    // block is not kept, so it always ends as WRAP_CONTENT.
                                    layoutParams.height = -2;
                                    parentLayout.getLayoutParams().height = -2;
                                    params.bottomToTop = -1;
                                }
                            }
                        }
                    }

                    Ref.ObjectRef flagsHolder = new Ref.ObjectRef();
                    flagsHolder.element = "non_first_time";
                    // The runnable gets the holder itself, so a value it stores in the element
                    // replaces the default text reported below.
                    OnceRunnable firstTimeAction = new OnceRunnable(flagsHolder, 0);
                    // Flag bit 8 marks that the privacy dialog was shown before
                    if ((((Number) ((StoredValue) preferences.flags).getValue()).longValue() & 8L) == 0L) {
                        firstTimeAction.invoke();
                        // Sets the shown-before bit so that later openings skip the runnable.
                        preferences.addFlag(8L);
                    }

                    HashMap map = MapUtils.hashMapOf("popup_id", "privacy");
                    // Reads the holder after the first-time check, so the event carries whatever
                    // the runnable left there.
                    map.put("flags", flagsHolder.element);
                    AnalyticsProvider.YIFAN.trackEvent(context, "popup_window", map);
                    return policyDialog;
                }
        }
    }

    @Override
    public void onDialogClosed(boolean flag, DialogInterface dialogInterface) {
        switch (dialogType) {
            case 1:
                if (dialogInterface instanceof PolicyDialog) {
                    PolicyDialog policyDialog = (PolicyDialog) dialogInterface;
                    Handler handler = policyDialog.handler;
                    if (handler != null) {
                        // Drops queued messages with what 0 so that nothing pending runs against
                        // the closed dialog.
                        handler.removeMessages(0);
                    }

                    Animator animator = policyDialog.blinkAnimator;
                    // A blink animation that is still running is cancelled; one that has finished
                    // or was never created is left alone.
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                }

                super.onDialogClosed(flag, dialogInterface);
                return;
            default:
                super.onDialogClosed(flag, dialogInterface);
                return;
        }
    }

    @Override
    public final boolean restoreState(Bundle bundle) {
        int dialogType = this.dialogType;
        FragmentContext spec = this.fragmentContext;
        Object fallback = null;
        switch (dialogType) {
            case 0:
                {
                    Object[] args = (Object[]) spec.state.entries;
                    Object storedListener = args[2];
                    // Only a value of the right type replaces the field; null or a value of
                    // another type leaves the current listener as it is.
                    ActivityResultRequest request = (ActivityResultRequest) (storedListener == null || !(storedListener instanceof ActivityResultRequest) ? null : storedListener);
                    if (request != null) {
                        listener = request;
                    }

                    Object storedCallback = args[3];
                    // The callback is taken only if it is a one-argument function; otherwise
                    // resultCallback keeps its current value.
                    Function1 function = (Function1) (storedCallback != null && TypeIntrinsics.isFunctionOfArity(storedCallback, 1) ? storedCallback : fallback);
                    if (function != null) {
                        resultCallback = function;
                    }

                    return super.restoreState(bundle);
                }
            default:
                {
                    Object[] args = (Object[]) spec.state.entries;
                    Object storedListener = args[2];
                    ActivityResultRequest request = (ActivityResultRequest) (storedListener == null || !(storedListener instanceof ActivityResultRequest) ? null : storedListener);
                    if (request != null) {
                        listener = request;
                    }

                    Object storedCallback = args[3];
                    Function1 function = (Function1) (storedCallback != null && TypeIntrinsics.isFunctionOfArity(storedCallback, 1) ? storedCallback : fallback);
                    if (function != null) {
                        resultCallback = function;
                    }

                    return super.restoreState(bundle);
                }
        }
    }

    @Override
    public final Bundle saveState() {
        int dialogType = this.dialogType;
        FragmentContext spec = this.fragmentContext;
        switch (dialogType) {
            case 0:
                {
                    Object[] args = (Object[]) spec.state.entries;
                    args[2] = this.listener;
                    args[3] = resultCallback;
                    return super.saveState();
                }
            default:
                {
                    Object[] args = (Object[]) spec.state.entries;
                    args[2] = this.listener;
                    args[3] = resultCallback;
                    // The live dialog is reached through the hosting fragment; if there is no
                    // fragment, or its dialog is not a PolicyDialog, the checkbox state is not
                    // saved.
                    DialogFragment fragment = this.dialogFragment;
                    Dialog dialog;
                    if (fragment != null) {
                        dialog = fragment.getDialog();
                    } else {
                        dialog = null;
                    }

                    if (dialog != null && dialog instanceof PolicyDialog) {
                        boolean checked = ((PolicyDialog) dialog).checkBoxChecked;
                        // Saves the user's current checkbox choice under the key that
                        // onCreateDialog reads, so a rebuilt dialog starts with the same checked
                        // state.
                        arguments.putBoolean("CheckBoxChecked", checked);
                    }

                    return super.saveState();
                }
        }
    }
}
