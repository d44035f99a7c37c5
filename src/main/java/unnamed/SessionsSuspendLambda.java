/*
 * Suspend lambda with three variants sharing one class. Variant 0 aborts when a marker's scope
 * attributes hold a given key, variant 1 logs a failed remote-config fetch with its message
 * argument, and variant 2 reports whether a run state differs from START. invoke builds a fresh
 * instance bound to the argument through create, then runs its body at once with the unit value.
 */
package unnamed;

public final class SessionsSuspendLambda extends BaseSuspendLambda implements FoldOperation {
    public Object argument;
    public final int variant;

    public SessionsSuspendLambda(int i, int variant, Continuation2 continuation2) {
        super(i, continuation2);
        this.variant = variant;
    }

    /**
     * Each call returns a new instance of arity 2 with the same variant, and this instance is left
     * unchanged.
     */
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                SessionsSuspendLambda sessionsSuspendLambda = new SessionsSuspendLambda(2, 0, continuation2);
                sessionsSuspendLambda.argument = obj;
                return sessionsSuspendLambda;
            case 1:
                SessionsSuspendLambda sessionsSuspendLambda2 = new SessionsSuspendLambda(2, 1, continuation2);
                sessionsSuspendLambda2.argument = obj;
                return sessionsSuspendLambda2;
            default:
                SessionsSuspendLambda sessionsSuspendLambda3 = new SessionsSuspendLambda(2, 2, continuation2);
                sessionsSuspendLambda3.argument = obj;
                return sessionsSuspendLambda3;
        }
    }

    /**
     * Results differ by variant: 0 returns null, 1 returns the unit value, and 2 returns the
     * body's Boolean.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ql2 unit = ql2.a;
        switch (i) {
            case 0:
                ((SessionsSuspendLambda) create((Marker) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return null;
            case 1:
                ((SessionsSuspendLambda) create((String) obj, (Continuation2) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((SessionsSuspendLambda) create((RunState) obj, (Continuation2) obj2)).invokeSuspend(unit);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Every variant passes the resume value to throwIfFailure before doing its own
                // work.
                AbstractRequestEncoder.throwIfFailure(obj);
                if (((Marker) this.argument).getSource().getScope().getAttributes().get(AttributeKeys.KEY) != null) {
                    // null is returned only if abort returns normally; without the key the result
                    // is null as well.
                    Errors.abort();
                    return null;
                }
                return null;
            case 1:
                AbstractRequestEncoder.throwIfFailure(obj);
                LogUtil.logMessage("Error failed to fetch the remote configs: ", (String) this.argument, "FirebaseSessions");
                return ql2.a;
            default:
                AbstractRequestEncoder.throwIfFailure(obj);
                // Boxes to a Boolean; a null state also differs from START and gives true.
                return ((RunState) this.argument) != RunState.START;
        }
    }
}
