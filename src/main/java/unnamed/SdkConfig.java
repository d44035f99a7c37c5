package unnamed;

import com.ixtafen.lib.console.imp.SwitchCallback;
import com.ixtafen.service.core.IxtafenServiceConfig;

/**
 * Console switch "Nimbus服务测试模式": the cloud config's test mode. The choice is stored, so it
 * also holds after a restart.
 */
public final class SdkConfig implements SwitchCallback {
    @Override
    public void onChange(boolean checked) {
        IxtafenServiceConfig.setTest(checked);
        PreferenceCache.putString("ixtafen_service_is_test", String.valueOf(checked));
    }

    @Override
    public boolean onGet() {
        return IxtafenServiceConfig.isTest();
    }
}
