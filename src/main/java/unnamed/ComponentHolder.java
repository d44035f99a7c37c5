/*
 * Holds one shared ServiceProvider2 of kind 7, created at class load.
 */
package unnamed;

public abstract class ComponentHolder {
    public static final ServiceProvider2 instance = new ServiceProvider2(7);
}
