/*
 * Config source named "sdkx" that loads each key from SdkxKt.getSdkX().getOnlineParam and tags the
 * result with source type 5.
 */
package unnamed;

import com.ixtafen.sdkx.SdkxKt;

public final class SdkxSource extends SourceBase {
    @Override
    public final String getSourceName() {
        return "sdkx";
    }

    @Override
    public final StoredValue loadValue(String key) {
        return new ConfigValue(5, SdkxKt.getSdkX().getOnlineParam(key));
    }
}
