/*
 * Builds, once at class load, a shared FeedbackPageSpec that maps three classes to their singleton
 * encoders, along with a second map from which the same classes are removed.
 */
package unnamed;

import java.util.HashMap;

public abstract class AdapterRegistry {
    public static final FeedbackPageSpec registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        AdapterRegistryEncoder registryEncoder = AdapterRegistryEncoder.INSTANCE;
        hashMap.put(AdapterRegistry.class, registryEncoder);
        hashMap2.remove(AdapterRegistry.class);
        RegistryEntryEncoder entryEncoder = RegistryEntryEncoder.INSTANCE;
        hashMap.put(RegistryEntry.class, entryEncoder);
        hashMap2.remove(RegistryEntry.class);
        RegistryRecordEncoder recordEncoder = RegistryRecordEncoder.INSTANCE;
        hashMap.put(RegistryRecord.class, recordEncoder);
        hashMap2.remove(RegistryRecord.class);
        // Both maps are copied into fresh HashMaps, so later changes to the local maps cannot
        // reach the spec.
        registry = new FeedbackPageSpec(28, new HashMap(hashMap), new HashMap(hashMap2));
    }
}
