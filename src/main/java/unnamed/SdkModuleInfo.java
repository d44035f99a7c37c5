package unnamed;

/**
 * One SDK module in the purchase SDK's version upload.
 */
public final class SdkModuleInfo {
    public String sdkVersion;
}
