package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The TikTok SDK's start on its worker (DispatchTask2's id 3): session id, app, device and user
 * info, modules, startup; initialized becomes true only if every step succeeds.
 */
public final class TtInitTask implements Runnable {
    public final EventClient eventLogger;
    public final AtomicBoolean initialized;

    public TtInitTask(EventClient eventLogger, AtomicBoolean initialized) {
        this.eventLogger = eventLogger;
        this.initialized = initialized;
    }

    @Override
    public void run() {
        // Steps run in this order. The flag becomes true only if every step succeeds; any
        // Throwable leaves it unchanged and is logged.
        try {
            eventLogger.prepare();
            try {
                // A failure to create the session id does not abort initialisation.
                SdkState.sessionId = UUID.randomUUID().toString();
            } catch (final Throwable t) {
            }
            SdkState.setUpAppInfo();
            SdkState.setUpDeviceInfo();
            SdkState.setUpUserInfo();
            SdkModules.init();
            SdkStartup.init();
            initialized.set(true);
            SdkCore.logInfo("TikTokBusinessSdk.initializeSdk success");
        } catch (final Throwable t) {
            eventLogger.sdkLogger.logError(t, "init error");
        }
    }
}
