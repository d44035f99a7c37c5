/*
 * Holds an owner, a key and a callback, and on close runs whichever action is currently set.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public final class ResourceCloser implements Closeable {
    public final Function1 callback;
    public Action action;
    public final Object key;
    public final ScopeOwner owner;

    public ResourceCloser(ScopeOwner viewModelStoreOwner, Object obj, Function1 function1) {
        this.owner = viewModelStoreOwner;
        this.key = obj;
        this.callback = function1;
        // Starts with a DependencyFactory action. The field is public and mutable, so it can be
        // replaced before close.
        this.action = new DependencyFactory(4);
    }

    @Override
    public final void close() {
        this.action.invoke();
    }
}
