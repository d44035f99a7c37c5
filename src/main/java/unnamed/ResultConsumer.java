/*
 * Abstract callback that passes a value on to a given Continuation2.
 */
package unnamed;

public abstract class ResultConsumer {
   public abstract void deliver(Continuation2 continuation, Object value);
}
