/*
 * Resumes a suspended owner.emit call: invokeSuspend stores the resumed result, sets the sign bit
 * of label and calls emit again with this continuation.
 */
package unnamed;

public final class EmitContinuation2 extends BaseContinuation {
  public FlowEmitter collector;
  public int label;
  public Object result;
  public final FlowEmitter owner;
  public Object savedState;

  public EmitContinuation2(FlowEmitter flowCollector, Continuation2 continuation2) {
    super(continuation2);
    owner = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
