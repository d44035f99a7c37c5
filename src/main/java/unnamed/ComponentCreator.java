/*
 * Single-method factory that builds an object from a given ServiceRegistry.
 */
package unnamed;

public interface ComponentCreator {
   Object create(ServiceRegistry registry);
}
