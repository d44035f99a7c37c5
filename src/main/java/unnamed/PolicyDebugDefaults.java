package unnamed;

import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * What PrivacyPolicyConfig answers when the in-house debugger is absent (it is in no file): the
 * policy switches from the system properties debug.ewpolicy.*, read once at class load.
 */
public final class PolicyDebugDefaults {
    public static final boolean localTime = readSystemBoolean("debug.ewpolicy.localTime");
    public static final boolean skipAuth = readSystemBoolean("debug.ewpolicy.skipAuth");
    public static final Long ageCutoffMillis;

    static {
        // Stays null when the property is empty, not an integer, or cannot be read. The exception
        // is printed and ignored.
        Integer ageYears = null;
        try {
            // android.os.SystemProperties is hidden API, so it is reached by reflection
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object ageObj = get.invoke(null, "debug.ewpolicy.age");
            String ageStr = ageObj.toString();
            if (ageStr.length() > 0) {
                ageYears = Integer.parseInt(ageStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Long ageMillis = null;
        // Cutoff is the time this many years before class load, in epoch millis.
        if (ageYears != null) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -ageYears);
            ageMillis = cal.getTime().getTime();
        }
        ageCutoffMillis = ageMillis;
    }

    /**
     * Only "true" (any case) or "1" count as true. Any failure, such as the class being absent off
     * Android, gives false.
     */
    public static boolean readSystemBoolean(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object result = get.invoke(null, key);
            String s = result.toString();
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
