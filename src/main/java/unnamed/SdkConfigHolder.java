package unnamed;

import android.content.Context;

import com.ixtafen.lib.core.config.SdkLocalConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state of the in-house SDK: its one local config, the app's version and first-launch
 * data, the application context and the detected ad mediation. The context and the app data are
 * filled by the core init (IxtafenServiceConfig.init), which sets coreInitialized.
 */
public final class SdkConfigHolder {
    public static final SdkLocalConfig sdkLocalConfig = new SdkLocalConfig();
    public static final AppInfo appInfo = new AppInfo();
    public static final AtomicBoolean coreInitialized = new AtomicBoolean(false);
    public static Context context;
    // "MAX", "AdMob", "TopON", "Huawei" or "Other"; null until the first ad event looks it up.
    public static String mediator;
}
