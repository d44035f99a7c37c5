package unnamed;

/**
 * The purchase SDK's default answer handler (CallbackHandler.defaultDispatcher).
 */
public final class SdkDefaults extends CallbackHandler {
    public static final SdkDefaults instance = new SdkDefaults();

    private SdkDefaults() {
        super(0, null, false, null);
    }
}
