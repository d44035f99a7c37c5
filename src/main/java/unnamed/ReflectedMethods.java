package unnamed;

import java.lang.reflect.Method;

/**
 * Holds three reflected Method handles fixed at construction; the constructor does no null checks.
 */
public final class ReflectedMethods {
    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public ReflectedMethods(Method method, Method method2, Method method3) {
        this.firstMethod = method;
        this.secondMethod = method2;
        this.thirdMethod = method3;
    }
}
