package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Events and user properties held back until the YF event SDK has been initialised.
 */
public final class UserProperties {
    public static final ArrayList<Object> pendingEvents = new ArrayList<>();
    public static final Map<String, Object> pendingProperties = new HashMap<>();
}
