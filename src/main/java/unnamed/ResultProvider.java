/*
 * Abstract source whose getResult hands back a RequestContext.
 */
package unnamed;

public abstract class ResultProvider {
   public abstract RequestContext getResult();
}
