package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in the policy dialog's text: it shows the privacy policy, or the terms for a link ending
 * in "/terms", in the SDK's policy view over the dialog.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final String url;

    public PolicyLinkSpan(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        new PolicyDialogTask(view.getContext(), 1, !url.endsWith("/terms")).run();
    }
}
