package unnamed;

/**
 * Holds the preference store of the A/B test ("ab-test"), bound by IxtafenABTest.init.
 */
public final class MathUtils2 {
    public static PreferenceCache preferenceCache;
}
