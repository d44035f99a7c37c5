/*
 * Resume frame: it stores the resumed value, sets the high bit of label (the usual Kotlin resume
 * flag) and re-enters SdkUtils.readByteChannel with itself.
 */
package unnamed;

public final class CoroutineContinuation2
  extends BaseContinuation
{
  public Object result;
  public int label;
  
  @Override
  public final Object invokeSuspend(Object value)
  {
    this.result = value;
    label |= 0x80000000;
    return SdkUtils.readByteChannel(null, this);
  }
  
  public CoroutineContinuation2(Continuation2 completion)
  {
    super(completion);
  }
}
