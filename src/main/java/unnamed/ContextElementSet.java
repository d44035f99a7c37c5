/*
 * A keyed set of context elements that supports lookup, folding, key removal and merging.
 */
package unnamed;

public interface ContextElementSet {
    Object fold(Object obj, FoldOperation foldOperation);

    ContextElement get(ContextKey contextKey);

    ContextElementSet minusKey(ContextKey contextKey);

    ContextElementSet plus(ContextElementSet contextElementSet);
}
