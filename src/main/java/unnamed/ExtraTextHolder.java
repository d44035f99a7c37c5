package unnamed;

/**
 * Mutable holder for one string; text stays null until it is assigned.
 */
public final class ExtraTextHolder {
    public String text;
}
