package org.cocos2dx.javascript;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.ixtafen.service.core.ServerSetting;

import org.robolectric.Robolectric;

/**
 * The app's process start under Robolectric (robolectric.properties names it for every test and the
 * start command). As on a device, the content providers the manifest declares are created before
 * the application's onCreate; Robolectric itself creates none. So androidx.startup's
 * InitializationProvider runs the in-house SDK's initializers (SdkXInitializer,
 * ExtensionInitializer). Until a run points the server setting elsewhere, it points at a closed
 * local port, so nothing the start sends leaves this machine.
 */
public class StartApplication extends Application {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        if (System.getProperty(ServerSetting.PROPERTY) == null) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");
        }
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
