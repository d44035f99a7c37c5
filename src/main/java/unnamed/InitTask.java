package unnamed;

import com.tiktok.util.JSON;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * id selects the action: 0 sets state 2, 1 loads the global config, and any other value sets state
 * 4.
 */
public final class InitTask implements Runnable {

  public final int id;
  public final BusinessSdk owner;

  public InitTask(BusinessSdk owner, int id) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (id) {

      case 0:
        owner.setState(2);
        return;

      case 1:

        boolean enable_sdk = false;

        try {
          owner.logger.debug("Fetching global config....");

          JSONObject rsp = RemoteConfigApi.fetchConfig();

          // One retry; if the second fetch is also null it returns, but the finally block below
          // still runs.
          if (rsp == null) {
            owner.logger.debug("config is null, api returns error");
            rsp = RemoteConfigApi.fetchConfig();

            if (rsp == null) {
              owner.logger.debug("config is null, api returns error2");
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
            NetworkHelper.configTimeoutMs =
                JSON.getInt(config, "network_timeout_config_interval", 2000);
            NetworkHelper.defaultTimeoutMs =
                JSON.getInt(config, "network_timeout_event_interval", 10000);
          }

          Analytics.enableSdk = enable_sdk;

          owner.logger.info("enable_sdk=" + enable_sdk);

          if (!enable_sdk) {
            owner.logger.debug("Clear all events and stop timers because global switch is not turned on");
            BusinessSdk.clearAll();
          }

          Analytics.availableVersion = available_version;

          Analytics.domain = domain;

          owner.logger.info("available_version=" + available_version);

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
          owner.logger.error(t, "Errors occurred during initGlobalConfig");
        } finally {
          // finishCalled ensures finishInit runs once even if this task runs again.
          if (Analytics.isInitialized() && !Analytics.finishCalled) {
            Analytics.finishCalled = true;
            owner.finishInit();
          }
          // enable_sdk stays false if an exception hit before it was read, so no background task
          // is queued then.
          if (enable_sdk && !ChannelFactory.blocked) {
            owner.reportError(new BackgroundTask(27));
          }
        }
        return;

      default:
        owner.setState(4);
        return;
    }
  }
}
