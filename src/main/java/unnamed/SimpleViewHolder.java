/*
 * Passes the given object to the SharedStateHolder constructor and adds nothing.
 */
package unnamed;

public final class SimpleViewHolder extends SharedStateHolder {
    public SimpleViewHolder(Object view) {
        super(view);
    }
}
