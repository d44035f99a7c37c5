package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The SDK versions that SdkVersionTask probes, by display name, and the prefs store it writes them
 * to. The probes give null when the class, field or method is absent.
 */
public class SdkVersions {
    public static final HashMap<String, String> versionMap = new HashMap<>();
    public static PreferenceCache store;

    /**
     * The value of a static field, as text.
     */
    public static String readStaticField(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getField(fieldName);
            Object value = field.get(null);
            return value != null ? value.toString() : null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The result of a static method without parameters, as text.
     */
    public static String callStaticMethod(String className, String methodName) {
        try {
            Method method = Class.forName(className).getMethod(methodName);
            Object value = method.invoke(null);
            return value != null ? value.toString() : null;
        } catch (Throwable th) {
            return null;
        }
    }
}
