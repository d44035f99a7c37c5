package unnamed;

/**
 * One config key recorded by IxtafenConfigLogger.recordKey.
 */
public final class ConfigCacheEntry {
    public String key;
}
