/*
 * Looks up a config value for a key from two debug-only sources in priority order. The debugger
 * pool is used when the remote-config switch is on and gives a value tagged 10. The Android system
 * property "debug.ewanalytics.config.<key>" gives a value tagged 9. Null is returned when neither
 * yields a non-blank string.
 */
package unnamed;

import com.ixtafen.debugger.DebuggerDataManager;
import com.ixtafen.pool.TStatePool;

import java.lang.reflect.Method;

public abstract class ConfigLoader {

    public static ConfigValue readConfig(String str) {
        // A null or blank pool entry falls through to the system-property lookup instead of ending
        // the search.
        if (RemoteConfigManager.isRemoteConfigEnabled()) {
            TStatePool pool = DebuggerDataManager.INSTANCE.getPOOL();
            String name = pool.a(true, "config_".concat(str), null).b();
            if (name != null && !StringUtils.isBlank(name)) {
                return new ConfigValue(10, name);
            }
        }
        if (ConfigManager.debugConfigEnabled) {
            String key = "debug.ewanalytics.config.".concat(str);
            String property;
            try {
                // SystemProperties is reached by reflection at run time; any failure, such as the
                // class being absent, is printed and counted as no value.
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
                if (method != null) {
                    method.setAccessible(true);
                }
                if (method != null) {
                    Object objInvoke = method.invoke(null, key);
                    property = objInvoke != null ? objInvoke.toString() : null;
                } else {
                    property = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                property = null;
            }
            // A blank property counts as unset, which leaves null as the result.
            if (property != null) {
                if (StringUtils.isBlank(property)) {
                    property = null;
                }
                if (property != null) {
                    return new ConfigValue(9, property);
                }
            }
        }
        return null;
    }
}
