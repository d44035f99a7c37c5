/*
 * Five states declared in this order, so ordinal() runs from 0 for CPU_ACQUIRED to 4 for
 * TERMINATED.
 */
package unnamed;

public enum ThreadState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED
}
