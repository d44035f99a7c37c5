package unnamed;

import androidx.annotation.Nullable;

import com.ixtafen.service.core.info.ValueInfo;

/**
 * Answer to IxtafenServiceConfig.getParam: the cloud-config value of the asked name, or null when
 * the config has no such parameter or could not be loaded.
 */
public interface ParamCallback {
    void onResult(@Nullable ValueInfo valueInfo);
}
