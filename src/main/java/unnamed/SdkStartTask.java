package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The in-house SDK's start once the terms allow it (ProxyFunction's kind 3): the in-house service
 * for the app's ixtafen app id, then the purchase SDK.
 */
public final class SdkStartTask implements Function0<Unit> {
    public final Application application;

    public SdkStartTask(Application application) {
        this.application = application;
    }

    @Override
    public Unit invoke() {
        String string = SdkCore.getStoredValue("sdkX_ixtafen_app_id");

        // A stored id failing isValid counts as absent. AppIdInitTask then does not run,
        // but PurchaseSdkInitTask always does.
        if (!SdkCore.isValid(string)) {
            string = null;
        }

        if (string != null) {
            AppIdInitTask appIdInitTask = new AppIdInitTask(application, string, 0);
            SdkCore.safeRun(appIdInitTask);
        }
        PurchaseSdkInitTask purchaseSdkInitTask = new PurchaseSdkInitTask(application);
        SdkCore.safeRun(purchaseSdkInitTask);
        return Unit.INSTANCE;
    }
}
