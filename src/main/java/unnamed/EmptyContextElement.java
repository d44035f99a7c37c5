package unnamed;

/**
 * Singleton context element that is its own key, so lookups, removal and merging all compare
 * against this instance.
 */
public final class EmptyContextElement implements ContextElement, ContextKey {
    public static final EmptyContextElement EMPTY = new EmptyContextElement();

    @Override
    public final Object fold(Object r, FoldOperation namedOp) {
        return namedOp.invoke(r, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return SdkUtils.getIfKeyMatches(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ContextElementSet minusKey(ContextKey key) {
        return SdkUtils.minusKey(this, key);
    }

    @Override
    public final ContextElementSet plus(ContextElementSet context) {
        return SdkUtils.plusContext(this, context);
    }
}
