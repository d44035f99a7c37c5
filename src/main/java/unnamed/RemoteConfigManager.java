/*
 * Builds a debugger panel group for remote-config overrides once, in the static initializer, and
 * reports whether those overrides are switched on. The group holds the log helper's debug switch,
 * a boolean switch keyed config_switch and a dialog entry, and is registered as app_config. This
 * happens only when DebugFlags.enabled and the debugger are both on; otherwise configGroup and
 * configSwitch stay null, and both methods then return false or do nothing. setConfigItem updates
 * the first matching DebugValueItem in that group or appends a new one.
 */
package unnamed;

import com.ixtafen.debugger.DebuggerDataManager;
import com.ixtafen.debugger.item.BoolValueInfo;
import com.ixtafen.debugger.item.Group;
import com.ixtafen.debugger.item.Item;
import com.ixtafen.debugger.item.SimpleInfo;
import com.ixtafen.debugger.util.LogHelper;

import java.util.HashMap;
import java.util.Iterator;

public abstract class RemoteConfigManager {
    public static final Group configGroup;
    public static final BoolValueInfo configSwitch;
    public static final HashMap cache = new HashMap();

    static {
        // Both flags are read once, at class load, so turning them on later does not create the
        // group.
        if (DebugFlags.enabled && DebuggerDataManager.INSTANCE.getEnable()) {
            LogHelper logHelper = new LogHelper("EwAnalyticsLog-Config", "");
            // The helper is stored globally first and read back just below; a null debug switch
            // simply leaves that item out of the group.
            ConfigLogging.logHelper = logHelper;
            Group group = new Group("", false, false, null, 14, null);
            DebuggerDataManager.set("app_config", group);
            LogHelper currentHelper = ConfigLogging.logHelper;
            if (currentHelper != null) {
                BoolValueInfo debugSwitch = currentHelper.getDebugSwitch();
                if (debugSwitch != null) {
                    group.add((Item) (Object) debugSwitch);
                }
            }
            BoolValueInfo switchInfo = new BoolValueInfo("修改在线参数", false, "config_switch", null, null, 24, null);
            group.add((Item) (Object) switchInfo);
            group.add((Item) (Object) new SimpleInfo("", null, false, null, FirebaseParamDialog.INSTANCE, 14, null));
            configGroup = group;
            configSwitch = switchInfo;
            // The batch-edit dialog entry is only added to an appInfo group that is already
            // registered; if there is none, it is skipped.
            Group appInfo = DebuggerDataManager.get("appInfo");
            if (appInfo != null) {
                appInfo.add((Item) (Object) new SimpleInfo("批量修改在线参数(ABTest)", null, false, null, AbTestDialog.INSTANCE, 14, null));
            }
        } else {
            configGroup = null;
            configSwitch = null;
        }
    }

    public static boolean isRemoteConfigEnabled() {
        // True only when debug mode is on, the switch exists and its current value is true;
        // ConfigLoader relies on this before it reads debugger-pool values.
        if (DebugFlags.enabled) {
            BoolValueInfo boolValueInfo = configSwitch;
            if (boolValueInfo != null && (Boolean) boolValueInfo.getValue()) {
                return true;
            }
        }
        return false;
    }

    public static void setConfigItem(String str, ParamValue paramValue) {
        Item item;
        if (DebugFlags.enabled) {
            Group group = configGroup;
            if (group != null) {
                // Linear search for the first DebugValueItem whose key matches; other item types
                // and non-matching keys are passed over.
                Iterator it = ((Iterable) group).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    } else {
                        item = (Item) it.next();
                        if ((Object) item instanceof DebugValueItem && ((DebugValueItem) (Object) item).matchesKey(str)) {
                            break;
                        }
                    }
                }
                // A match has its value replaced in place and no match appends a new item, so a
                // repeated key updates its item rather than adding a second one.
                if (item == null || !((Object) item instanceof DebugValueItem)) {
                    group.add((Item) (Object) new DebugValueItem(str, paramValue));
                } else {
                    ((DebugValueItem) (Object) item).valueHolder = paramValue;
                }
            }
        }
    }
}
