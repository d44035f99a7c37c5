package com.ixtafen.service.core.info;

/**
 * 广告配置缓存：某个应用的配置地址与下载时间，正式和测试各一份。
 */
public class AdConfigCache {
    public final String appId;
    public String url;
    public String urlTest;
    public long time;
    public long timeTest;

    public AdConfigCache(String appId) {
        this.appId = appId;
    }
}
