/*
 * Function reference to System.currentTimeMillis, taking no arguments, exposed as an Action whose
 * invoke returns the current wall-clock time boxed as a Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionReference implements Action {
    /**
     * Shared instance. The signature string records a no-argument method returning long.
     */
    public static final CurrentTimeMillisFunction currentTimeMillis = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
