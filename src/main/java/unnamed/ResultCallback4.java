package unnamed;

/**
 * Single-method callback that receives a ConfigHolder result.
 */
public interface ResultCallback4 {
   void onResult(ConfigHolder holder);
}
