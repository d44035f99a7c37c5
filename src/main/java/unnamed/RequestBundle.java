/*
 * Holder that ties a RequestInfo to an item list, its RequestOptions and a label; all fields are
 * final.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBundle
{
    public static final int DEFAULT_CODE;

    public final RequestInfo request;

    public final List items;

    public final RequestOptions source;

    public final String label;

    static {
        DEFAULT_CODE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public RequestBundle(final RequestInfo request, final List list, final RequestOptions source, final String id)
    {
        this.request = request;
        // The list is stored by reference, so later changes the caller makes to it show through
        // items.
        this.items = list;
        this.source = source;
        this.label = id;
    }
}
