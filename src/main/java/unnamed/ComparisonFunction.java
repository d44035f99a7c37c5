/*
 * Turns a fixed comparison into a BiFunction. Both arguments are cast to Comparable and passed to
 * one static method of class e, chosen by the operation code given at construction, so one
 * instance always applies the same method.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ComparisonFunction implements BiFunction {
    public final int operation;

    public ComparisonFunction(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object apply(Object left, Object right) {
        // A non-Comparable argument fails these casts with ClassCastException before any method is
        // called.
        Comparable first = (Comparable)left;
        Comparable second = (Comparable)right;
        // Codes 0 to 4 select g, l, j, h and i in that order; any other code, negatives included,
        // goes to k.
        switch (this.operation) {
            case 0:
                return com.mbridge.msdk.config.component.common.express.operator.e.g(first, second);
            case 1:
                return com.mbridge.msdk.config.component.common.express.operator.e.l(first, second);
            case 2:
                return com.mbridge.msdk.config.component.common.express.operator.e.j(first, second);
            case 3:
                return com.mbridge.msdk.config.component.common.express.operator.e.h(first, second);
            case 4:
                return com.mbridge.msdk.config.component.common.express.operator.e.i(first, second);
            default:
                return com.mbridge.msdk.config.component.common.express.operator.e.k(first, second);
        }
    }
}
