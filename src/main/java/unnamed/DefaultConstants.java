/*
 * Holds two shared static instances built with fixed constructor arguments, and a factory for a
 * TimeoutValue of Long.MAX_VALUE.
 */
package unnamed;

public final class DefaultConstants {
    public static final UninitializedValue sizeLimitedPool = new UninitializedValue(12);
    public static final Checks listPool = new Checks(13);

    public static TimeoutValue createMaxDuration() {
        return new TimeoutValue(Long.MAX_VALUE);
    }

}
