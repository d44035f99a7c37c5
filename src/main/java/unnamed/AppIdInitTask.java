package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the in-house services (cloud config, questionnaire, policy) are keyed by the app's
 * ixtafen app id; the start hands them the one it found.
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
        SdkConfigHolder.sdkLocalConfig.setIxtafenAppId(appId);
        SdkCore.logInfo("ixtafen app id:" + appId);
        return Unit.INSTANCE;
    }
}
