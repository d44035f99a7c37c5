package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An instance is a read-only view of the list it was made with (SdkXComponent hands its launch
 * actions on this way, kind 1); the static members make the lists and builders the SDK uses.
 */
public class ListFactory extends AbstractList<Object> {
    public final int kind;
    public final List<?> items;

    public ListFactory(int kind, List<?> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * A builder that already holds text then separator, for example "test" and "_" give "test_".
     */
    public static StringBuilder prefixed(String text, String separator) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(separator);
        return builder;
    }

    public static List newSyncList() {
        // Iterating this list still needs manual synchronization on it.
        return Collections.synchronizedList(new ArrayList());
    }
}
