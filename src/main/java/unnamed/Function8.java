package unnamed;

/*
 * An interface representing a function with 8 parameters.
 */
public interface Function8 extends BaseFunction {
  /**
   * Arguments and the result are untyped, so callers must cast them.
   */
  Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}
