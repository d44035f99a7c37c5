package unnamed;

import com.ixtafen.ad.card.dialog.NativeAdCardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad card screen's config: its title, the delay before the close button fades in, and the
 * cards to show.
 */
public final class DialogConfig {
    public String title;
    public long startDelay;
    public final List<AdItem> ads = new ArrayList<>();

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
