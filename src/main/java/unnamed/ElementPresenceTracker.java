package unnamed;

/**
 * The JSON decoder's note of whether the element last read was absent but not optional and
 * nullable (PolicyConsentFunction variant 0).
 */
public final class ElementPresenceTracker {
    public boolean lastResult;
}
