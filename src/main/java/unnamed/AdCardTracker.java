package unnamed;

/**
 * What a shown ad card dialog registers in AdCardRegistry; its dismiss removes it again.
 */
public final class AdCardTracker {
}
