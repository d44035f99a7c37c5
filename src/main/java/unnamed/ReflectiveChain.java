/*
 * Runs a four-step chain of reflected calls: a static entry method produces an object, which is
 * configured with a payload, given a list and finished, each step receiving the previous step's
 * result. A null at any step yields null, as does this chain being in ErrorReporter's ignored set.
 * Any throwable is reported to ErrorReporter and also yields null. The static fields hold a shared
 * ExecutorHolder and a single instance slot.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectiveChain {

    public static final ExecutorHolder holder = new ExecutorHolder();

    public static ReflectiveChain instance;

    public final Class entryClass;

    public final Class chainClass;

    public final Method entryMethod;

    public final Method configureMethod;

    public final Method listMethod;

    public final Method finishMethod;

    public ReflectiveChain(Class cls, Class cls2, Method method, Method method2, Method method3, Method method4) {
        this.entryClass = cls;
        this.chainClass = cls2;
        this.entryMethod = method;
        this.configureMethod = method2;
        this.listMethod = method3;
        this.finishMethod = method4;
    }

    /**
     * entryMethod is invoked with a null receiver, so it must be static on entryClass; the other
     * three methods run on chainClass against the prior result.
     */
    public final Object invokeChain(ChainArgument argument, ArrayList arrayList) {
        Class cls = this.chainClass;
        boolean contains = ErrorReporter.ignoredClasses.contains(this);
        try {
            if (!contains) {
                Object s = ReflectionUtils.invokeMethod(this.entryClass, this.entryMethod, null);
                if (s != null) {
                    Object s2 = ReflectionUtils.invokeMethod(cls, this.configureMethod, s, argument.payload);
                    if (s2 != null) {
                        Object s3 = ReflectionUtils.invokeMethod(cls, this.listMethod, s2, arrayList);
                        if (s3 != null) {
                            return ReflectionUtils.invokeMethod(cls, this.finishMethod, s3);
                        }
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            ErrorReporter.report(this, th);
            return null;
        }
    }
}
