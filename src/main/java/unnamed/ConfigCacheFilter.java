package unnamed;

import com.ixtafen.service.core.IxtafenServiceConfig;
import com.ixtafen.service.core.ServerSetting;

import java.io.File;
import java.util.HashMap;

/**
 * The cloud config's cache filter (once CompositeCallback type 5).
 */
public final class ConfigCacheFilter implements FileNameFilter {
    // True when the cached copy of the given url has to be fetched again
    @Override
    public boolean accept(File file, String url) {
        HashMap cache = IxtafenServiceConfig.adConfigCaches;
        // One-shot override: the flag is cleared before returning, so only this call forces a
        // refetch.
        if(PreferenceCache.getBoolean("ixtafen_service_skip_once_cache", false)) {
            PreferenceCache.putBoolean("ixtafen_service_skip_once_cache", false);
            return true;
        }
        // Refetch unless the url is on the config CDN that buildConfigUrl uses, ends in "json",
        // and the file is no older than configCacheTime ms; a missing file reports lastModified
        // 0, so it counts as stale.
        return !url.startsWith(ServerSetting.url("https://cdn.nimbus.example")) || !url.endsWith("json") || System.currentTimeMillis() - file.lastModified() > IxtafenServiceConfig.configCacheTime;
    }
}
