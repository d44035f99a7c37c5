/*
 * Abstract supplier whose only method, getConfig, subclasses implement to return a Config.
 */
package unnamed;

public abstract class ConfigSource {
    public abstract Config getConfig();
}
