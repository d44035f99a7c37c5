package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Kind 3: answers Adjust's OnAdidReadListener (reached by reflection): the adid it reads becomes
 * CoroutineUtils.adjustId. Object's own methods answer as for a plain object.
 */
public final class ProxyHandler implements InvocationHandler {
    public final int kind;

    public ProxyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "onAdidRead":
                CoroutineUtils.adjustId = args == null || args.length == 0 ? null : (String) args[0];
                Logger2.log("Reflection", "adjust adid:" + CoroutineUtils.adjustId);
                return null;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == (args == null ? null : args[0]);
            case "toString":
                return "OnAdidReadListener proxy";
            default:
                return null;
        }
    }
}
