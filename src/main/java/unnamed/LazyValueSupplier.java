/*
 * Action whose result depends on kind: 0 forces the owner's lazy value and returns its process
 * name, and any other kind unwraps the owner's source with ValueUtils.
 */
package unnamed;

public final class LazyValueSupplier implements Action
{
    public final int kind;
    public final ValueHolder owner;

    public LazyValueSupplier(final ValueHolder owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0: {
                return ((ProcessInfo) this.owner.lazy.getValue()).processName;
            }
            default: {
                return ValueUtils.unwrap(this.owner.source);
            }
        }
    }
}
