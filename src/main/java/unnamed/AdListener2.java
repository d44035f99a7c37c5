package unnamed;

/**
 * The ad card dialog's listener, made with the activity the dialog shows over: a card that comes
 * to show is sent as the card's ad_show event.
 */
public final class AdListener2 {
    public final Object activity;

    public AdListener2(Object activity) {
        this.activity = activity;
    }

    public void logAdShow(AdItem item) {
        AdCardManager.trackEvent("ad_show", true, item);
    }
}
