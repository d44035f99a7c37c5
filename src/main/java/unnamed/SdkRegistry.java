package unnamed;

/**
 * The registry SdkCore keeps; nothing in the build reads it.
 */
public final class SdkRegistry {
}
