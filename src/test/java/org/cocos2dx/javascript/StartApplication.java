package org.cocos2dx.javascript;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The app's process start under Robolectric (robolectric.properties names it for every test and the
 * start command). As on a device, the content providers the manifest declares are created before
 * the application's onCreate; Robolectric itself creates none. So androidx.startup's
 * InitializationProvider runs the in-house SDK's initializers (SdkXInitializer,
 * ExtensionInitializer), after the device's hosts are set up (DeviceHosts).
 */
public class StartApplication extends Application {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            DeviceHosts.install();
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
