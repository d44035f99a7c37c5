/*
 * Holds the default encoding level and priority; both are set to their DEFAULT constants once, at
 * class load.
 */
package unnamed;

public abstract class CodecDefaults {
    public static final EncodingLevel defaultPolicy;
    public static final EncodingPriority defaultStrategy;

    static {
        defaultPolicy = EncodingLevel.DEFAULT;
        defaultStrategy = EncodingPriority.DEFAULT;
    }
}
