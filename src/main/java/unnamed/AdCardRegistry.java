package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What each shown ad card registers, kept per SDK name ("IxtafenAdCard") under the
 * AdCardRegistry.class lock.
 */
public final class AdCardRegistry {
    public static final HashMap<String, List<AdCardTracker>> registry = new HashMap<>();

    public static synchronized void register(AdCardTracker tracker) {
        List<AdCardTracker> list = registry.get("IxtafenAdCard");
        if (list == null) {
            list = new ArrayList<>();
            registry.put("IxtafenAdCard", list);
        }
        list.add(tracker);
    }
}
