/*
 * Contract for building a Loader from a LoaderRegistry.
 */
package unnamed;

public interface ViewFactory {

    Loader create(LoaderRegistry registry);
}
