package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.bakerystory.soulbox.gp.R;

/**
 * The policy content dialog (PolicyDialogFactory type 2): the text its PrivacyPolicyBuilder
 * builds, shown in a web view.
 */
public final class PolicyContentDialog extends Dialog {
    public final PrivacyPolicyBuilder policy;

    public PolicyContentDialog(Context context) {
        super(context, R.style.PolicyDialog);
        this.policy = new PrivacyPolicyBuilder(context);
    }
}
