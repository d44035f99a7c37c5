/*
 * Shared Action whose invoke always returns null, for callers that need an empty supplier.
 */
package unnamed;

public final class NullSupplier implements Action {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
