/*
 * Storage backend named "empty" that discards every put and answers every get with null.
 */
package unnamed;

public final class EmptyStorage extends ConfigSource2 {
    @Override
    public final void put(String key, StoredValue value) {
    }

    @Override
    public final String getName() {
        return "empty";
    }

    @Override
    public final StoredValue get(String key) {
        return null;
    }
}
