/*
 * Combines Continuation3 and SuspendHandler into one type and declares nothing further.
 */
package unnamed;

public interface CombinedCallback extends Continuation3, SuspendHandler
{
}
