/*
 * Callback that receives a single ProvidedValue result through onResult.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(ProvidedValue value);
}
