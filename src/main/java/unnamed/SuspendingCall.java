/*
 * Continuation frame for a suspending call. invokeSuspend stores the value it is resumed with,
 * sets the top bit of label, and re-enters ConfigUtils.resumeCall with this frame.
 */
package unnamed;

public final class SuspendingCall extends BaseContinuation {

   public int label;
   public Object receiver;
   public long remaining;
   public Object result;
   public ContinuationOwner sender;
   public long offset;


   public SuspendingCall(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ConfigUtils.resumeCall(null, null, 0L, this);
   }
}
