package unnamed;

/**
 * One ad card; its description is the text its page shows.
 */
public final class AdItem {
    public String description;
}
