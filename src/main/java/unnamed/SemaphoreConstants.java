/*
 * Settings and marker objects for a semaphore: the spin-cycle count and segment size are read by
 * key through ConfigReader, and four named ExceptionResult markers stand for slot states.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = ConfigReader.readIntConfig(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final ExceptionResult permit = new ExceptionResult("PERMIT", 1);
    public static final ExceptionResult taken = new ExceptionResult("TAKEN", 1);
    public static final ExceptionResult broken = new ExceptionResult("BROKEN", 1);
    public static final ExceptionResult cancelled = new ExceptionResult("CANCELLED", 1);
    public static final int segmentSize = ConfigReader.readIntConfig(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
