package unnamed;

/**
 * SdkCore's registry (SdkCore.registry); nothing in the app registers with it.
 */
public final class SdkRegistry {
}
