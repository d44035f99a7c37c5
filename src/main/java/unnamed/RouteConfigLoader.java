/*
 * Handles the finished download of the remote routing configuration. Status 2 reads the saved
 * file, applies its rules, answers each waiting parameter callback and saves the ad config cache.
 * Status -1 counts a retry and answers every waiting callback with null, and any other status
 * changes nothing. All state lives in static fields of IxtafenServiceConfig and ConfigRuleEngine,
 * which are shared with whoever registered the callbacks.
 */
package unnamed;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.ConfigRuleEngine;
import com.ixtafen.service.core.IxtafenServiceConfig;
import com.ixtafen.service.core.info.AdConfigCache;
import com.ixtafen.service.core.info.ValueInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置结果处理器。
 *
 * <p>负责处理远程配置拉取结果：成功时解析并应用配置，将待处理的回调逐一分发；
 * 失败时递增重试计数并将所有待处理回调以 {@code null} 值通知调用方。
 * 成功时还会将广告配置缓存（URL、时间戳）持久化保存。</p>
 */
public final class RouteConfigLoader extends BaseResultCallback {
    @Override
    public final void onResult(RequestInfo sink, DownloadResult result) {
        switch (result.status) {
            case 2: {
                // 读取下载成功后的 JSON 文件，解析并应用规则配置。
                String configContent = ConfigReader.readText(new File(sink.path));
                boolean isTest = IxtafenServiceConfig.test;

                // A missing file and a malformed config are only logged. The method still marks
                // the download done and answers the callbacks, which then see whatever parameters
                // the engine already held.
                if (configContent == null) {
                    IxtafenLog.logLibError("IxtafenService", "空的规则配置");
                } else {
                    try {
                        ConfigRuleEngine.applyConfig(new JSONObject(configContent), isTest);
                    } catch (Exception e) {
                        IxtafenLog.logLibError("IxtafenService", "规则配置失败", e);
                    }
                }

                // 标记下载已完成
                IxtafenServiceConfig.downloadState = 3;

                // 分发待处理回调，并将已分发的回调从 pendingCallbacks 中移除
                Map<String, ParamCallback> pendingCallbacks = new HashMap<>(IxtafenServiceConfig.pendingCallbacks);
                // The loop runs over a copy because entries are removed from the live map inside
                // it, and removing from the map being iterated would risk
                // ConcurrentModificationException.
                for (String key : pendingCallbacks.keySet()) {
                    // A key the config did not define yields null. For example, with callbacks
                    // pending for "a" and "b" and only "a" in parameters, the "a" callback gets
                    // its ValueInfo, the "b" callback gets null, and both keys are removed.
                    ValueInfo value = ConfigRuleEngine.parameters.containsKey(key)
                            ? (ValueInfo) ConfigRuleEngine.parameters.get(key) : null;
                    ParamCallback callback = pendingCallbacks.get(key);
                    // A null callback is skipped, and its key stays in the map.
                    if (callback != null) {
                        callback.onResult(value);
                        IxtafenServiceConfig.pendingCallbacks.remove(key);
                    }
                }
                IxtafenLog.logLibInfo("IxtafenService", "解析路由配置成功");

                // 将广告配置缓存持久化保存。
                synchronized (IxtafenServiceConfig.class) {
                    // Built while holding the class lock, and the finished object replaces the
                    // whole stored preference value each time.
                    JSONObject pubCacheJson = new JSONObject();
                    for (String key : (Set<String>) IxtafenServiceConfig.adConfigCaches.keySet()) {
                        AdConfigCache cache = (AdConfigCache) IxtafenServiceConfig.adConfigCaches.get(key);
                        if (cache != null) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("url", cache.url);
                                obj.put("urlTest", cache.urlTest);
                                obj.put("time", cache.time);
                                obj.put("timeTest", cache.timeTest);
                                pubCacheJson.put(key, obj);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    PreferenceCache.putString("ixtafen_service_config_cache", pubCacheJson.toString());
                }
                break;
            }
            case -1: {
                // 下载失败：递增重试计数，通知调用方本次加载结果为 null。
                IxtafenServiceConfig.retryCount++;
                IxtafenServiceConfig.downloadState = 4;
                Map<String, ParamCallback> pendingCallbacks = new HashMap<>(IxtafenServiceConfig.pendingCallbacks);
                for (String key : pendingCallbacks.keySet()) {
                    // Unlike the success path, this looks the callback up in the live map, so a
                    // callback removed meanwhile is skipped.
                    ParamCallback callback = (ParamCallback) IxtafenServiceConfig.pendingCallbacks.get(key);
                    if (callback != null) {
                        callback.onResult(null);
                        IxtafenServiceConfig.pendingCallbacks.remove(key);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
