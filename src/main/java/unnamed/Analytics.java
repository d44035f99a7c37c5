package unnamed;

/**
 * The ad card's shared state: the config of the card screen to show next.
 * NativeAdCardActivity reads it in onCreate, so it must be set before the activity starts.
 */
public final class Analytics {
    public static DialogConfig dialogConfig;
}
