/*
 * Continuation object that holds the suspended state of CoroutineBody.execute: its resume label,
 * the last result and the saved flows, values and context. It re-enters that method each time it
 * is resumed.
 */
package unnamed;

public final class CoroutineStateMachine extends BaseContinuation {
    public final CoroutineBody owner;
    public int label;
    public Object result;
    public CoroutineFlow flow1;
    public CoroutineFlow flow2;
    public CoroutineFlow flow3;
    public CoroutineFlow flow4;
    public Object firstValue;
    public Object secondValue;
    public CoroutineBody savedBody;
    public RequestContext requestContext;

    public CoroutineStateMachine(CoroutineBody body, BaseContinuation completion) {
        super(completion);
        this.owner = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit on label lets execute tell a resume apart from a fresh call.
        // execute restores its state from these fields, so every other argument passed is null.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
