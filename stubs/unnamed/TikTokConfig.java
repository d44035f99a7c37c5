/*
 * Stand-in for the TikTok Business SDK's TTConfig (renamed into unnamed by the app's build), which
 * no registry serves: the start settings the app fills in.
 */
package unnamed;

import android.app.Application;

import java.math.BigInteger;

public class TikTokConfig {
    public final Application application;
    public String accessToken;
    public String packageName;
    public String ttAppId;
    public String[] ttAppIds;
    public BigInteger ttAppIdNumber;
    public boolean debugMode;
    public int logLevel;
    public boolean autoStart = true;
    public final Object clientOptions = this;

    public TikTokConfig(Application application, String accessToken) {
        this.application = application;
        this.accessToken = accessToken;
    }
}
