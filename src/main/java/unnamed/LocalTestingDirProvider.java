/*
 * Supplies one of two values from an app-context holder: index 0 builds a new TestingDirStore
 * around the context, and any other index reads the string stored under local_testing_dir in the
 * application's manifest metadata.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingDirProvider implements ProviderSource {
    public final int index;
    public final MultiTaskHolder owner;

    public LocalTestingDirProvider(MultiTaskHolder multiTaskHolder, int i) {
        this.index = i;
        this.owner = multiTaskHolder;
    }

    @Override
    public final Object provide() {
        switch (this.index) {
            case 0:
                Context context = ((AppContextHolder) this.owner.delegate).context;
                return new TestingDirStore(context);
            default:
                Context context2 = ((AppContextHolder) this.owner.delegate).context;
                BaseBundle bundle = null;
                try {
                    bundle = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                // Returns null when the package lookup fails or the app declares no metadata;
                // getString also gives null when the key is absent.
                if (bundle == null) {
                    return null;
                }
                return bundle.getString("local_testing_dir");
        }
    }
}
