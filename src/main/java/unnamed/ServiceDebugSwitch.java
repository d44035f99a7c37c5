package unnamed;

import com.ixtafen.lib.console.imp.SwitchCallback;
import com.ixtafen.service.core.IxtafenServiceConfig;

/**
 * Console switch "Nimbus服务详细日志" (once SensitiveInputHelper kind 8): the cloud config's
 * verbose log. The choice is stored, so it also holds after a restart.
 */
public final class ServiceDebugSwitch implements SwitchCallback {
    @Override
    public void onChange(boolean z5) {
        IxtafenServiceConfig.setDebug(z5);
        PreferenceCache.putString("ixtafen_service_is_debug", String.valueOf(z5));
    }

    @Override
    public boolean onGet() {
        return IxtafenServiceConfig.isDebug();
    }
}
