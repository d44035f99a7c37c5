package unnamed;

import java.util.ArrayList;

/**
 * The state providers of a TStatePool: functions from a key to a TState, or null when a provider
 * has none for that key. Access is synchronized on the list.
 */
public class ProviderList {
    public final ArrayList list = new ArrayList();
}
