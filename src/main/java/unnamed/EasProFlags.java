package unnamed;

/**
 * Whether the app has EasPro, the YF data agent that the ad card's events go to.
 */
public final class EasProFlags {
    public static final boolean enabled = ClassChecker.isClassAvailable("com.fineboost.sdk.dataacqu.YFDataAgent");
}
