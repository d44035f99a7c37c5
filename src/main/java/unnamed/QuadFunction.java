/*
 * Function type that takes four arguments of any type and returns one object.
 */
package unnamed;

public interface QuadFunction extends BaseFunction {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
