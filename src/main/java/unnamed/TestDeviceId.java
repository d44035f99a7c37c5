package unnamed;

/**
 * The test device's id for AppLovin's consent flow: first the Android ID, then its hash.
 */
public final class TestDeviceId {
    public String hash = "";
}
