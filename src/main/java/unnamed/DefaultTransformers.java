/*
 * Holds one named key, created once when the class loads.
 */
package unnamed;

public abstract class DefaultTransformers {
    public static final NamedKey DefaultTransformersKey = NamedKeys.create("io.ktor.client.plugins.defaultTransformers");
}
