package unnamed;

import android.content.Context;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad card screen's config: its title, the delay before the close button fades in, and the
 * cards to show; AdCardManager parses it (isOpen is enabled, loopCount how often the dialog
 * repeats several cards).
 */
public final class DialogConfig {
    public String title;
    public long startDelay;
    public List<AdItem> ads = new ArrayList<>();
    public int loopCount;
    public boolean enabled;

    /**
     * Takes the cards of AdCardManager's config for the device's locale, which parses it again
     * when the locale changed since.
     */
    public final void load(Context context) {
        DialogConfig config = AdCardManager.getConfig(context, AdCardManager.getLocale(context));
        if (config != null) {
            ads = config.ads;
        }
    }

    /**
     * Hands the cards to the screen's pager; runs on every focus gain, so the pages are rebuilt
     * from ads each time.
     */
    public final void show(NativeAdCardActivity activity) {
        CardAdapter adapter = activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(ads);
        adapter.notifyDataSetChanged();
    }
}
