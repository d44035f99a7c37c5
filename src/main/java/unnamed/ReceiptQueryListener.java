package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The click on an ad card's button (kind 8, the dialog's card click; the clicked card is the
 * button's tag): sends ad_click and opens the card's link, or without one the promoted app's page
 * on the Play Store.
 */
public final class ReceiptQueryListener implements View.OnClickListener {
    public final int kind;
    public final NacDialog dialog;
    public final Activity activity;
    public final DialogConfig config;

    public ReceiptQueryListener(int kind, NacDialog dialog, Activity activity, DialogConfig config) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        AdItem item = (AdItem) view.getTag();
        AdCardManager.trackEvent("ad_click", true, item);
        String link = item.link != null ? item.link : "https://play.google.com/store/apps/details?id=" + item.pkg;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
