/*
 * Resolves a configuration value by key. It tries ConfigLoader first, then a source chosen when
 * the manager is built, then the caller's fallback text, and logs where the value came from when
 * debug logging is on. The constructor maps codes 1 to 4 to a source, but falls back to
 * EmptyStorage when that source's availability flag is false or the code is unknown. After
 * resolution the value is recorded back into the source and into RemoteConfigManager. A static
 * flag reads a system property once, at class load.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ConfigManager {

    /**
     * True only when the property read at class load parses as true; a failed read, an absent
     * value or any other text leaves it false.
     */
    public static final boolean debugConfigEnabled;

    public final ConfigSource2 source;

    static {
        String str = null;
        boolean booleanValue = false;
        try {
            // SystemProperties is not public API, so it is reached by reflection; a missing class
            // or method throws and is caught below.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            if (method != null) {
                method.setAccessible(true);
            }
            if (method != null) {
                // get is static, so the receiver passed to invoke is null.
                Object invoke = method.invoke(null, "debug.ewanalytics.config");
                if (invoke != null) {
                    str = invoke.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (str != null) {
                // parseBoolean accepts "true" in any letter case; for example "1" or "yes" gives
                // false.
                booleanValue = Boolean.parseBoolean(str);
            }
        } catch (Exception ignored) {
        }
        debugConfigEnabled = booleanValue;
    }

    /**
     * Codes map as 1 default, 2 local, 3 remote, 4 sdkx. For example, i = 3 with
     * remoteSourceAvailable false sets i to 6, which matches no branch in the chain below and so
     * yields EmptyStorage. Any other input code also yields EmptyStorage.
     */
    public ConfigManager(int i) {
        boolean z;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        z = !ConfigFlags.sdkxSourceAvailable;
                    } else {
                        z = false;
                    }
                } else {
                    z = !ConfigFlags.remoteSourceAvailable;
                }
            } else {
                z = !ConfigFlags.localSourceAvailable;
            }
        } else {
            z = !ConfigFlags.defaultSourceAvailable;
        }
        if (z) {
            i = 6;
        }
        this.source = i != 1 ? i != 2 ? i != 3 ? i != 4 ? new EmptyStorage() : new SdkxSource() : new RemoteConfigSource() : new LocalConfigSource() : new DefaultSource();
    }

    /**
     * str is the key and str2 the fallback text. The result is non-null, except on the debug-log
     * path when the source type matches no case.
     */
    public final StoredValue resolve(String str, String str2) {
        // A value already found by ConfigLoader wins over both the source and the fallback.
        StoredValue readConfig = ConfigLoader.readConfig(str);
        ConfigSource2 configSource2 = this.source;
        if (readConfig == null) {
            StoredValue i = configSource2.getValue(str);
            // A blank string from the source counts as missing, so the fallback is used instead.
            if (i == null || StringUtils.isBlank(i.getStringValue())) {
                i = null;
            }
            readConfig = i;
            if (readConfig == null) {
                // The fallback is wrapped as a ConfigValue so that the logging and recording steps
                // below see the same StoredValue type on every path.
                readConfig = new ConfigValue(1, str2);
            }
        }
        RemoteConfigProvider remoteConfigProvider = PolicyConfig.provider;
        // The source label is built only when DebugLog returns something, so normal runs skip the
        // switch entirely.
        if (DebugLog.getIfEnabled() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append('=');
            sb.append(readConfig.getStringValue());
            String sb2 = sb.toString();
            String str3;
            // The stored source type goes through AppUtils.toZeroBased before matching. Cases 4, 5
            // and 7 append the active source's name in parentheses, and the label is then logged
            // together with key=value.
            switch (AppUtils.toZeroBased(readConfig.getSourceType())) {
                case 0:
                    str3 = "来源(Def):默认值";
                    break;
                case 1:
                    str3 = "来源(Def):默认使用值";
                    break;
                case 2:
                    str3 = "来源(Def):本地配置";
                    break;
                case 3:
                    str3 = "来源(Def):本地记录";
                    break;
                case 4:
                    StringBuilder sb3 = new StringBuilder("来源(Def):服务器(");
                    sb3.append(configSource2.getSourceName());
                    sb3.append(')');
                    str3 = sb3.toString();
                    break;
                case 5:
                    StringBuilder sb4 = new StringBuilder("来源(Def):服务器条件匹配(");
                    sb4.append(configSource2.getSourceName());
                    sb4.append(')');
                    str3 = sb4.toString();
                    break;
                case 6:
                    str3 = "来源(Def):应用限制";
                    break;
                case 7:
                    StringBuilder sb5 = new StringBuilder("来源(Def):服务器限制(");
                    sb5.append(configSource2.getSourceName());
                    sb5.append(')');
                    str3 = sb5.toString();
                    break;
                case 8:
                    str3 = "来源(Def):adb命令设置";
                    break;
                case 9:
                    str3 = "来源(Def):控制台限制";
                    break;
                default:
                    // An unrecognised source type returns null here and skips the recording below,
                    // but this can only happen while debug logging is enabled.
                    io.bidmachine.ads.networks.adaptiverendering.f.c();
                    return null;
            }
            DebugLog.log(sb2, str3);
        }
        // Recording runs on every non-null path, including when the value came from ConfigLoader
        // or from the fallback.
        configSource2.recordValue(str, readConfig);
        RemoteConfigManager.setConfigItem(str, readConfig);
        return readConfig;
    }
}
