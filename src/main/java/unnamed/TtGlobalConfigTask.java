package unnamed;

import com.tiktok.util.JSON;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * The TikTok SDK's global config fetch (InitTask's id 1): the config switches the SDK on or off,
 * and sets its network timeouts, version and domain. Its start is finished once, after the first
 * fetch.
 */
public final class TtGlobalConfigTask implements Runnable {
  public final BusinessSdk owner;

  public TtGlobalConfigTask(BusinessSdk owner) {
    this.owner = owner;
  }

  @Override
  public void run() {

    boolean enable_sdk = false;

    try {
      owner.logger.logDebug("Fetching global config....");

      JSONObject rsp = RemoteConfigApi.fetchConfig();

      // One retry; if the second fetch is also null it returns, but the finally block below
      // still runs.
      if (rsp == null) {
        owner.logger.logDebug("config is null, api returns error");
        rsp = RemoteConfigApi.fetchConfig();

        if (rsp == null) {
          owner.logger.logDebug("config is null, api returns error2");
          return;
        }
      }

      JSONObject config = JSON.getJsonObject(rsp, "business_sdk_config");

      enable_sdk = JSON.getBoolean(config, "enable_sdk", false);

      String available_version = JSON.getString(config, "available_version");

      String domain = JSON.getString(config, "domain");

      // Absent keys fall back to 2000 ms and 10000 ms; with no config object the current
      // timeouts are kept.
      if (config != null) {
        RemoteConfigApi.configTimeoutMs =
            JSON.getInt(config, "network_timeout_config_interval", 2000);
        RemoteConfigApi.defaultTimeoutMs =
            JSON.getInt(config, "network_timeout_event_interval", 10000);
      }

      Analytics.enableSdk = enable_sdk;

      owner.logger.logInfo("enable_sdk=" + enable_sdk);

      if (!enable_sdk) {
        owner.logger.logDebug("Clear all events and stop timers because global switch is not turned on");
        BusinessSdk.clearAll();
      }

      Analytics.availableVersion = available_version;

      Analytics.domain = domain;

      owner.logger.logInfo("available_version=" + available_version);

      // Marked ready only after version and domain are stored, so readers of the flag see
      // both.
      Analytics.ready.set(true);

      BusinessSdk.retentionEnabled = JSON.getBoolean(config, "auto_track_Retention_enable");

      AutoTrackManager.handleConfig(config);

      // Forwards the raw config to Unity when that class is present; any failure, including no
      // Unity runtime, is ignored.
      try {
        // for unity developer
        Class<?> unityPlayerClazz = Class.forName("com.unity3d.player.UnityPlayer");
        Method callMethod = unityPlayerClazz.getMethod("UnitySendMessage", String.class, String.class, String.class);
        callMethod.invoke(
                unityPlayerClazz, "TikTokInnerManager", "UpdateConfigFromNative", rsp.toString());
      } catch (Throwable t) {
        //ignore
      }

      DebugFlags.apply(JSON.getJsonObject(config, "enhanced_data_postback_native_config"));

    } catch (Throwable t) {
      owner.logger.logError(t, "Errors occurred during initGlobalConfig");
    } finally {
      // finishCalled ensures finishInit runs once even if this task runs again.
      if (Analytics.isInitialized() && !Analytics.finishCalled) {
        Analytics.finishCalled = true;
        owner.finishInit();
      }
      // enable_sdk stays false if an exception hit before it was read, so no background task
      // is queued then.
      if (enable_sdk && !ChannelFactory.blocked) {
        owner.reportError(new ChannelRefreshTask());
      }
    }
  }
}
