package unnamed;

import android.app.Application;

import com.ixtafen.service.core.IxtafenServiceConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the in-house service (cloud config, keyed by the app's ixtafen app id) starts for appId.
 */
public final class AppIdInitTask implements Function0<Unit> {
    public final Application application;
    public final String appId;
    public final int kind;

    public AppIdInitTask(Application application, String appId, int kind) {
        this.application = application;
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SdkCore.logInfo("ixtafen app id:" + appId);
        IxtafenServiceConfig.init(application);
        return Unit.INSTANCE;
    }
}
