package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bakerystory.soulbox.gp.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the privacy policy (enabled true) or the terms (false) in a full-screen dialog: the text
 * PrivacyPolicyBuilder makes for the account, with a close button at the top right. This is
 * PolicyDialogRunnable's policy case, moved here; the context and flag are read when run()
 * executes.
 */
public final class PolicyDialogTask implements Runnable {

    public final int mode;

    public final Context context;
    public final boolean enabled;

    public PolicyDialogTask(Context context, int mode, boolean enabled) {
        this.mode = mode;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        Context context = this.context;

        FrameLayout frameLayout = new FrameLayout(context);
        boolean isZhbiotype = Intrinsics.areEqual(Analytics2.INSTANCE.getChannel(), "zhibo");
        int identifier;
        // The "zhibo" channel uses the ZhiboFullScreenDialog style when the package
        // defines one. getIdentifier returns 0 when it is missing, so the bundled
        // full-screen style is used instead.
        if (!isZhbiotype || (identifier = context.getResources().getIdentifier("ZhiboFullScreenDialog", "style", context.getPackageName())) == 0)
            identifier = R.style.SdkX_FullScreenDialog;

        AppCompatDialog appCompatDialog;
        // Only the "zhibo" channel builds a plain AppCompatDialog with the looked-up
        // style. Every other channel gets an AlertDialog with the bundled style.
        if (isZhbiotype) {
            appCompatDialog = new AppCompatDialog(context, identifier);
            appCompatDialog.setContentView(frameLayout);
        } else {
            appCompatDialog = new AlertDialog.Builder(context, R.style.SdkX_FullScreenDialog).setView(frameLayout).create();
        }

        WebView webView = new WebView(context);

        PrivacyPolicyBuilder privacyPolicyBuilder = new PrivacyPolicyBuilder(context);
        // A true flag selects policy type 1; false selects type 2.
        privacyPolicyBuilder.policyType = enabled ? 1 : 2;

        // True when the channel equals either listed value. Custom and default accounts
        // then get type 3 instead of 1, and isCnAccount is set to false.
        boolean contains = Arrays.asList(new String[]{"Google Play", SdkCore.region}).contains(Analytics2.INSTANCE.getChannel());
        String account = SdkCore.getStoredValue("sdkX_account");
        int accountType = 0;


        // A stored named account takes priority over the custom account and email pair.
        if (SdkCore.isValid(account)) {
            String accountName = SdkCore.getStoredValue("sdkX_account");
            if (accountName != null) {
                // Known names map to fixed numbers 1 to 12. An unknown name is logged and
                // falls back to 0. A null name keeps 0 after a warning.
                if (accountName.equals("MAINLAND_CHINA")) {
                    accountType = 1;
                } else if (accountName.equals("GP_FOCUS_APPS")) {
                    accountType = 2;
                } else if (accountName.equals("GP_IXTAFEN")) {
                    accountType = 3;
                } else if (accountName.equals("GP_CREATIVE_APPS")) {
                    accountType = 4;
                } else if (accountName.equals("GP_PUZZLE_GAME_FOR_FREE")) {
                    accountType = 5;
                } else if (accountName.equals("GP_HAPPY_COLORING")) {
                    accountType = 6;
                } else if (accountName.equals("GP_COLOR_FIT")) {
                    accountType = 7;
                } else if (accountName.equals("GP_DRAW_APP")) {
                    accountType = 8;
                } else if (accountName.equals("GP_Hydodo")) {
                    accountType = 9;
                } else if (accountName.equals("GP_COLOR_JOY")) {
                    accountType = 10;
                } else if (accountName.equals("GP_HUNDONG_SOULBOX")) {
                    accountType = 11;
                } else if (accountName.equals("GP_HAPPY_DRAW")) {
                    accountType = 12;
                } else {
                    SdkCore.logError("No enum constant com.ixtafen.policy.EwPolicySDK.PolicyAccount.".concat(accountName));
                    accountType = 0;
                }
            } else {
                SdkCore.logError("Name is null");
            }
            privacyPolicyBuilder.setPolicyAccountType(accountType);
        } else {
            String customAccount = SdkCore.getStoredValue("sdkX_custom_account");
            // The custom account is used only when both the account and the email are
            // stored. If either is missing, the default type is used.
            if (SdkCore.isValid(customAccount) && SdkCore.isValid(SdkCore.getStoredValue("sdkX_custom_email"))) {
                privacyPolicyBuilder.setPolicyAccountType(!contains ? 1 : 3);
                if (contains) {
                    String customEmail = SdkCore.getStoredValue("sdkX_custom_email");
                    privacyPolicyBuilder.policyAccountName = customAccount;
                    privacyPolicyBuilder.customEmail = customEmail;
                    privacyPolicyBuilder.isCnAccount = false;
                } else {
                    String customEmail = SdkCore.getStoredValue("sdkX_custom_email");
                    privacyPolicyBuilder.policyAccountName = customAccount;
                    privacyPolicyBuilder.customEmail = customEmail;
                    privacyPolicyBuilder.isCnAccount = true;
                }
            } else {
                privacyPolicyBuilder.setPolicyAccountType(!contains ? 1 : 3);
                SdkCore.logInfo("policy account not set, default value used");
            }
        }

        // The base URL and history URL are null, and the generated HTML is decoded as
        // UTF-8.
        webView.loadDataWithBaseURL(null, privacyPolicyBuilder.buildPolicyText(), "text/html; charset=utf-8", "utf-8", null);

        // -1 is MATCH_PARENT in both directions, so the page fills the dialog.
        frameLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        ImageButton imageButton = new ImageButton(context);
        imageButton.setBackgroundResource(R.drawable.sdkx_close);
        imageButton.setOnClickListener(new DialogCloseListener(appCompatDialog, 0));
        // -2 is WRAP_CONTENT, so the button keeps its drawable's size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 53 is Gravity.TOP | Gravity.RIGHT (48 | 5), which pins the close button to the
        // top-right corner.
        layoutParams.gravity = 53;
        // 16dp converted to pixels, with the fraction truncated. At density 1.5 both
        // margins are 24 px; at 2.0 they are 32 px.
        layoutParams.rightMargin = layoutParams.topMargin = (int) (context.getResources().getDisplayMetrics().density * 16.0f);
        // Added after the WebView so the button is drawn above the page.
        frameLayout.addView(imageButton, layoutParams);

        // Shown only after all content is attached.
        appCompatDialog.show();
    }
}
