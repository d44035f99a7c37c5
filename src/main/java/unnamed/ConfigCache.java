package unnamed;

import java.util.ArrayList;

/**
 * The config keys read so far, in first-read order (debug only). The instance is also the lock
 * that guards the list.
 */
public final class ConfigCache {
    public final ArrayList<ConfigCacheEntry> entries = new ArrayList<>();
}
