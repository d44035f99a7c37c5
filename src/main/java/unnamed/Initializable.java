/*
 * Declares one no-argument initialization callback.
 */
package unnamed;

public interface Initializable {

    void initialize();

}
