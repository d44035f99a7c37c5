/*
 * Picks the shared char array pool once, when the class loads, based on a system property.
 */
package unnamed;

public abstract class CharArrayPoolHolder {
    public static final ResourceChannel charArrayPool;

    static {
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        boolean poolingDisabled;
        // If the property is absent, or holds any text other than true (ignoring case), pooling
        // stays on.
        if (property != null) {
            poolingDisabled = Boolean.parseBoolean(property);
        } else {
            poolingDisabled = false;
        }

        Object pool;
        if (poolingDisabled) {
            pool = (new DirectCharArrayPool());
        } else {
            pool = (new CharArrayPool(4096));
        }

        charArrayPool = (ResourceChannel)pool;
    }
}
