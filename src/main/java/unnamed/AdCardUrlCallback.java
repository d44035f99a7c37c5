package unnamed;

import android.content.Context;

import com.ixtafen.service.core.info.ValueInfo;

/**
 * Answer of the online parameter ad_card_url: the card config is downloaded from that URL and
 * FileTaskListener parses it. Without a URL the bundled config is read.
 */
public final class AdCardUrlCallback implements ParamCallback {
    public final Context context;

    public AdCardUrlCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(ValueInfo valueInfo) {
        String url = valueInfo == null ? null : valueInfo.getString();
        if (url == null || url.isEmpty()) {
            AdCardManager.loadConfig(context, AdCardManager.getLocale(context));
            return;
        }
        AdCardManager.downloader.download(url, new FileTaskListener(this));
    }
}
