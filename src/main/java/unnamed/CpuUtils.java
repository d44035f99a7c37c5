/*
 * Reads the processor count from the runtime once, when the class is initialized.
 */
package unnamed;

public abstract class CpuUtils {
   public static final int NUM_CORES = Runtime.getRuntime().availableProcessors();
}
