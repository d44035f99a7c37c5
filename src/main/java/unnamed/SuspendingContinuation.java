/*
 * Continuation that, when resumed, stores the incoming result, sets the top bit of resultIndex
 * while keeping its lower bits, and re-enters the body, passing itself.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

  public final CoroutineBody body;

  public Object result;

  public int resultIndex;

  public Receiver receiver;

  public CoroutineBody target;

  public SuspendingContinuation(CoroutineBody coroutineBody, BaseContinuation continuation) {
    super(continuation);
    this.body = coroutineBody;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.resultIndex |= Integer.MIN_VALUE;
 return this.body.invoke(null, this);
  }
}
