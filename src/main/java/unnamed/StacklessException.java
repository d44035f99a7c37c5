/*
 * Abstract checked exception whose fillInStackTrace returns null without recording frames; it also
 * exposes an empty trace array and a flag for the surefire class-path property.
 */
package unnamed;

public abstract class StacklessException extends Exception {
    public static final boolean isSurefireRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // No stack trace is captured for these exceptions
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
        }
        return null;
    }
}
