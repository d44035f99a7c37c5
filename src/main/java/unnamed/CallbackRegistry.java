/*
 * Keeps per-key maps for sources. Registering a source stores a SwitchFunction that combines any
 * callback already under that key with the new one, and creates a DescriptorBuilder for the key
 * only the first time.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry {
    public final LinkedHashMap entriesByKey = new LinkedHashMap();
    public final LinkedHashMap callbacksByKey = new LinkedHashMap();
    public final LinkedHashMap valuesByKey = new LinkedHashMap();
    public final SwitchFunction1 lruCache = new SwitchFunction1(25);

    public CallbackRegistry() {
        // Reads AppConstants.value so that class gets initialized
        int i = AppConstants.value;
    }

    public final void registerCallback(KeyedSource source, Function1 callback) {
        CacheKey2 key = source.getKey();
        LinkedHashMap linkedHashMap = this.callbacksByKey;
        Function1 function1 = (Function1) linkedHashMap.get(key);
        // The previous callback for the key, or null if there is none, goes into the new
        // SwitchFunction together with the new callback.
        linkedHashMap.put(source.getKey(), new SwitchFunction(5, function1, callback));
        CacheKey2 entryKey = source.getKey();
        Map entries = this.entriesByKey;
        // A key that already has a descriptor keeps it, so registering again adds callbacks
        // without building a new descriptor.
        if (entries.containsKey(entryKey)) {
            return;
        }
        entries.put(source.getKey(), new DescriptorBuilder(source, 15));
    }
}
