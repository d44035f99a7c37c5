/*
 * Interface extending BaseConfig that exposes the constant defaultValue, set to
 * DefaultScope.DEFAULT.
 */
package unnamed;

public interface ContextDefaults extends BaseConfig {

    DefaultScope defaultValue = DefaultScope.DEFAULT;
}
