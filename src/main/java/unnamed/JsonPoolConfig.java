/*
 * Reads the pool size once, at class load, from the kotlinx.serialization.json.pool.size system
 * property. It falls back to 2097152 when the property is missing, is not an integer, or cannot be
 * read.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object object;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            object = property != null ? StringReplacer.toIntOrNull(property) : null;
        } catch (Throwable throwable) {
            object = new Failure(throwable);
        }
        Integer n = (Integer) (!(object instanceof Failure) ? object : null);
        poolSize = n == null ? 2097152 : n;
    }
}
