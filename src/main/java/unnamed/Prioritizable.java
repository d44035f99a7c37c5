/*
 * TaskSupplier that also reports an int priority computed from RequestOptions.
 */
package unnamed;

public interface Prioritizable extends TaskSupplier {

    int getPriority(RequestOptions requestOptions);
}
