/*
 * Loads the ad-card dialog config JSON (from the bundled asset when nothing is cached yet), parses
 * it for a locale into a DialogConfig holding AdItems only for apps not installed on the device,
 * and caches the raw JSON, locale tag and parsed config together under lock. getConfig serves that
 * cache and re-parses the cached JSON when a different locale is asked for, and parseConfig then
 * carries item weights over by ad id. After each successful parse the items are sorted and the
 * files of the first two are queued on the shared downloader. init runs SDK setup once per process
 * and requests the "ad_card_url" parameter, while trackEvent sends analytics events built from
 * commonParams plus event-specific fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.IxtafenServiceConfig;
import com.ixtafen.service.core.FileDownloader;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdCardManager {
    /**
     * Shared by every parse: parseConfig installs its cache factory and queues item urls on it.
     */
    public static final FileDownloader downloader = new FileDownloader();

    /**
     * Guards cachedConfigJson, cachedLocaleTag and cachedConfig, which parseConfig writes together
     * in one block so readers never see a JSON paired with another JSON's config or locale.
     */
    public static final Object lock = new Object();
    /**
     * Raw JSON of the last successful parse; null until then.
     */
    public static String cachedConfigJson;
    /**
     * Language tag of the locale cachedConfig was parsed for; a null locale is stored as the
     * default locale's tag.
     */
    public static String cachedLocaleTag;
    public static DialogConfig cachedConfig;

    /**
     * Base fields for every tracked event; trackEvent copies it while holding its monitor, so
     * writers should synchronize on the same map.
     */
    public static final HashMap commonParams = new HashMap();
    public static boolean paramsRequested = false;
    /**
     * Sent as "abtest" only when non-null and non-empty.
     */
    public static String abTest;
    public static int sceneIndex = -1;

    /**
     * getAndSet lets exactly one init call run the one-time setup, even when calls race.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copies weights from the old config onto items in the new one that share an id. Items with no
     * match keep their parsed weight. Does nothing when the old config is null or empty.
     * newConfig.ads must be non-null.
     */
    public static void copyCachedWeights(DialogConfig oldConfig, DialogConfig newConfig) {
        ArrayList oldItems;
        if (oldConfig != null && (oldItems = (ArrayList) oldConfig.ads) != null && !oldItems.isEmpty()) {
            // Keyed by ad id; if the old list repeats an id, the later item's weight wins.
            HashMap weightMap = new HashMap();
            for (Object item : oldItems) {
                AdItem adItem = (AdItem) item;
                weightMap.put(adItem.id, adItem.weight);
            }
            Iterator iterator = ((ArrayList) newConfig.ads).iterator();
            while (iterator.hasNext()) {
                AdItem adItem2 = (AdItem) iterator.next();
                // Example: old items a=5 and b=2, new items a=1 and c=3; a becomes 5 and c keeps
                // 3.
                Integer weight = (Integer) weightMap.get(adItem2.id);
                if (weight != null) {
                    adItem2.weight = weight;
                }
            }
        }
    }

    /**
     * Returns null when nothing has been parsed, and the cache as is when the locale tag matches.
     * Otherwise it re-parses the cached JSON for the new locale and returns the new config, or
     * null if that parse fails, leaving the old cache in place.
     */
    public static DialogConfig getConfig(Context context, Locale locale) {
        synchronized (lock) {
            DialogConfig config = cachedConfig;
            if (config == null || cachedConfigJson == null) {
                return config;
            }
            // A null locale maps to the default locale's tag, the same rule parseConfig uses when
            // storing cachedLocaleTag.
            String newLocaleTag = locale == null ? Locale.getDefault().toLanguageTag() :
                    locale.toLanguageTag();
            if (newLocaleTag.equals(cachedLocaleTag)) {
                return cachedConfig;
            }
            // parseConfig locks the same monitor again, which Java's reentrant monitors allow.
            // Because the JSON is unchanged and the tag differs, the old weights are copied onto
            // the re-parsed items.
            return parseConfig(context, cachedConfigJson, locale) ? cachedConfig : null;
        }
    }

    /**
     * Works on a per-call copy so the fields added here never leak into commonParams. eventType
     * must be non-null. Types other than the three named ones get only the common fields, and
     * nothing is sent unless EasProFlags.enabled is set.
     */
    public static void trackEvent(String eventType, boolean hasAd, AdItem adItem) {
        HashMap commonParamsCopy;
        synchronized (commonParams) {
            commonParamsCopy = new HashMap(commonParams);
        }
        commonParamsCopy.put("ad_type", "ew_card");
        commonParamsCopy.put("app_id", SdkConfigHolder.sdkLocalConfig.getIxtafenAppId());
        if (abTest != null && !abTest.isEmpty()) {
            commonParamsCopy.put("abtest", abTest);
        }
        if (eventType.equals("ad_call")) {
            commonParamsCopy.put("flags", hasAd ? "has_ad" : "no_ad");
        } else if (eventType.equals("ad_show") || eventType.equals("ad_click")) {
            // 卡片展示和点击事件需要特有的参数
            if (adItem != null) {
                commonParamsCopy.put("ad_id", adItem.id);
                commonParamsCopy.put("ad_material_type", adItem.materialType);
                // materialType must be non-null. parseConfig sets it to "", so items parsed here
                // report fileId as ad_material_id.
                if (adItem.materialType.contains("local")) {
                    commonParamsCopy.put("ad_material_id", "local");
                } else {
                    commonParamsCopy.put("ad_material_id", adItem.fileId);
                }
                commonParamsCopy.put("ad_group_id", adItem.groupId);
            } else {
                commonParamsCopy.put("ad_id", "card");
            }
        }
        if (EasProFlags.enabled) {
            // The agent is created on first use and cached in the holder for later events.
            YFDataAgent dataAgent = EasProAgentHolder.agent;
            if (dataAgent == null) {
                dataAgent = YFDataAgent.sharedInstance("YOUR_EASPRO_APP_KEY");
                EasProAgentHolder.agent = dataAgent;
            }
            if (dataAgent != null) {
                dataAgent.event(eventType, commonParamsCopy);
                IxtafenLog.logEvent("EasPro-多实例", eventType, commonParamsCopy);
            }
        } else {
            IxtafenLog.e("未接入EASPro，无法进行埋点");
        }
    }

    /**
     * Takes the first entry of the configuration's locale list, then the older single locale
     * field, then the JVM default.
     */
    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        if (!config.getLocales().isEmpty()) {
            return config.getLocales().get(0);
        }
        if (config.locale != null) {
            return config.locale;
        }
        return Locale.getDefault();
    }

    /**
     * The one-time block logs but does not stop when the app id or channel is empty. The parameter
     * request runs on each call while paramsRequested is false, not just the first.
     */
    public static void init(Context context) {
        if (!initialized.getAndSet(true)) {
            SdkLocalConfig localConfig = SdkConfigHolder.sdkLocalConfig;
            String appId = localConfig.getIxtafenAppId();
            String channel = localConfig.getChannel();
            if (appId == null || appId.isEmpty() || channel == null || channel.isEmpty()) {
                IxtafenLog.e("【警告】ixtafenAppId或channel不能为空！！！");
            }
            localConfig.getPluginConfig().yfEvent = true;
            IxtafenServiceConfig.init(context);
        }
        if (!paramsRequested) {
            IxtafenServiceConfig.getParam("ad_card_url", new AdCardUrlCallback(context));
        }
    }

    /**
     * Nothing is returned; callers read the outcome through getConfig. The asset is read only when
     * no JSON is cached. An IOException from the asset is printed and swallowed, leaving the cache
     * unchanged.
     */
    public static void loadConfig(Context context, Locale locale) {
        try {
            String json;
            synchronized (lock) {
                json = cachedConfigJson;
            }
            String configStr = null;
            if (json == null) {
                try (InputStream is = context.getAssets().open("ixtafen_ad_card_config.json")) {
                    byte[] buffer = ConfigReader.readBytes(is);
                    // Decodes with the platform default charset, which is UTF-8 on Android.
                    configStr = buffer != null ? new String(buffer) : null;
                }
                // Checks again under the lock because another thread may have cached JSON while
                // the asset was being read. In that case the asset text is dropped and only the
                // locale is reconciled.
                synchronized (lock) {
                    if (cachedConfigJson == null) {
                        parseConfig(context, configStr, locale);
                    } else {
                        getConfig(context, locale);
                    }
                }
            } else {
                getConfig(context, locale);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and leaves the cache untouched for null JSON or any exception, such as a
     * missing required key, a wrong type or a failed cast. On success it replaces all three cached
     * fields at once.
     */
    public static boolean parseConfig(Context context, String json, Locale locale) {
        if (json == null) {
            IxtafenLog.logLibError("IxtafenAdCard", "配置为null");
            return false;
        }
        try {
            JSONObject root = new JSONObject(json);
            String title = null;
            // The top-level "title" and "button" objects are required, since getJSONObject throws
            // when either is missing.
            Object value = ArrayUtils.pickLocalized(locale, root.getJSONObject("title"));
            if (value != null) {
                title = value.toString();
            }
            String button = null;
            Object buttonValue = ArrayUtils.pickLocalized(locale, root.getJSONObject("button"));
            if (buttonValue != null) {
                button = buttonValue.toString();
            }
            // cdTime, offset and maxShow are read only so that a missing or non-integer value
            // fails the parse. Their values are discarded.
            root.getInt("cdTime");
            boolean isOpen = root.getBoolean("isOpen");
            root.getInt("offset");
            root.getInt("maxShow");
            int loopCount = root.getInt("loopCount");
            int closeStartDelay = root.getInt("closeStartDelay");

            DialogConfig config = new DialogConfig();
            config.startDelay = 3000L;
            config.loopCount = 3;
            config.enabled = isOpen;
            config.title = title;
            config.loopCount = loopCount;
            // The parsed loopCount and closeStartDelay replace the defaults set just above, and
            // the int delay is widened to long.
            config.startDelay = closeStartDelay;
            config.ads = new ArrayList();

            // An item is skipped when it has no pkg, when pickLocalized finds no entry for the
            // locale, or when its package is installed. Any other missing required key aborts the
            // whole parse.
            JSONArray configs = root.getJSONArray("configs");
            for (int i = 0; i < configs.length(); i++) {
                JSONObject item = configs.getJSONObject(i);
                int weight = item.getInt("weight");
                String id = item.getString("ad_id");
                String link = null;
                if (item.has("link")) {
                    link = item.getString("link");
                    // 给adjust链接添加渠道号和应用ID
                    SdkLocalConfig sdkConfig = SdkConfigHolder.sdkLocalConfig;
                    String channel = sdkConfig.getChannel();
                    if (channel != null && !channel.isEmpty()) {
                        // Example: with channel "gp", an adjust link containing "?x=1" gets
                        // "&creative=gp&campaign=" plus the app id appended. Links to other hosts,
                        // links without "?", or an empty channel leave the link unchanged.
                        if (link != null && link.startsWith("https://app.adjust.com") && link.contains("?")) {
                            link = link + "&creative=" + channel + "&campaign=" + sdkConfig.getIxtafenAppId();
                        }
                    }
                }
                String pkg = null;
                if (item.has("pkg")) {
                    pkg = item.getString("pkg");
                }
                if (pkg == null || pkg.isEmpty()){
                    IxtafenLog.e("pkg不应为空");
                    continue;
                }
                JSONObject locales = item.getJSONObject("locales");
                JSONObject enItem = null;
                // A missing "en" entry is tolerated: the stack trace is printed and enItem stays
                // null.
                try {
                    enItem = locales.getJSONObject("en");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Object localeValue = ArrayUtils.pickLocalized(locale, locales);
                // If the localized value is not a JSONObject, the cast throws and the whole parse
                // fails.
                JSONObject localeItem = localeValue != null ? (JSONObject) localeValue : null;
                if (localeItem == null) {
                    continue;
                }
                // The localized entry must have caption, alternativeText, mime, url and hash, and
                // the item must have adgroup_id and ad_type. file_id is optional, and optString
                // gives "" when it is absent.
                String caption = localeItem.getString("caption");
                String alternativeText = localeItem.getString("alternativeText");
                String mime = localeItem.getString("mime");
                String fileUrl = localeItem.getString("url");
                String groupId = item.getString("adgroup_id");
                String fileId = localeItem.optString("file_id");
                // ad_type, localFirst and title are read only to validate their type. Their
                // values are discarded.
                item.getString("ad_type");
                String hash = localeItem.getString("hash");
                String hashEn = (enItem != null) ? enItem.getString("hash") : null;
                if (item.has("localFirst")) {
                    item.getBoolean("localFirst");
                }

                String previewUrl = null;
                String videoUrl = fileUrl;
                int mediaType;
                // Example: mime "image/png" gives mediaType 1, previewUrl set to url and image
                // null. "video/mp4" gives mediaType 0, image set to url, and previewUrl taken from
                // previewUrl, then thumbnail, else null.
                if (mime.contains("image")) {
                    // 图片素材直接用原图作为预览
                    previewUrl = fileUrl;
                    videoUrl = null;
                    mediaType = 1;
                } else {
                    mediaType = 0;
                    if (localeItem.has("previewUrl")) {
                        previewUrl = localeItem.getString("previewUrl");
                    } else if (localeItem.has("thumbnail")) {
                        previewUrl = localeItem.getString("thumbnail");
                    }
                }

                // A per-locale button text overrides the top-level one.
                String itemButton = localeItem.has("button") ? localeItem.getString("button") : button;
                if (localeItem.has("title")) {
                    localeItem.getString("title");
                }

                ArrayList itemsList = (ArrayList) config.ads;
                Boolean hasInstalled;
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so only ads for missing apps are kept.
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo info = pm.getPackageInfo(pkg, 0);
                    hasInstalled = info != null;
                } catch (PackageManager.NameNotFoundException e) {
                    hasInstalled = false;
                }
                if(!hasInstalled) {
                    AdItem adItem = new AdItem();
                    adItem.pkg = pkg;
                    adItem.weight = weight;
                    adItem.id = id;
                    adItem.mime = mime;
                    adItem.caption = caption;
                    adItem.alternativeText = alternativeText;
                    adItem.mediaType = mediaType;
                    adItem.groupId = groupId;
                    adItem.image = videoUrl;
                    adItem.button = itemButton;
                    adItem.url = fileUrl;
                    adItem.link = link;
                    adItem.previewUrl = previewUrl;
                    adItem.fileId = fileId;
                    adItem.materialType = "";
                    adItem.hash = hash;
                    adItem.first = false;
                    // Marks the first item kept in JSON order; the sort below may move it from
                    // index 0.
                    if (itemsList.isEmpty()) {
                        adItem.first = true;
                    }
                    itemsList.add(adItem);
                }
            }
            // Weights carry over only when the same JSON is re-parsed for a different locale; a
            // new JSON keeps its own parsed weights.
            synchronized (lock) {
                if (json.equals(cachedConfigJson)) {
                    String newLocaleTag = (locale == null) ? Locale.getDefault().toLanguageTag() : locale.toLanguageTag();
                    if (!newLocaleTag.equals(cachedLocaleTag)) {
                        copyCachedWeights(cachedConfig, config);
                    }
                }
                // Sorted before publishing, so the downloads below and all readers see the final
                // order.
                Collections.sort((ArrayList) config.ads, new SortOrderComparator(1));

                cachedConfigJson = json;
                cachedLocaleTag = (locale == null) ? Locale.getDefault().toLanguageTag() : locale.toLanguageTag();
                cachedConfig = config;
            }
            downloader.setCacheFactory(new AdCardCacheFilter());
            // Queues at most the first two items after sorting: a list of one item gives one
            // download, an empty list gives none.
            for (int i = 0; i < 2; i++) {
                if (i < ((ArrayList) config.ads).size()) {
                    downloader.download(((AdItem) ((ArrayList) config.ads).get(i)).url, null);
                }
            }
            // Serializes the whole config to JSON for the log, and only in debug builds of the SDK
            // config.
            if (SdkConfigHolder.sdkLocalConfig.isDebug()) {
                IxtafenLog.logLibInfo("IxtafenAdCard", "解析配置成功:" + GsonHolder.get().toJson(config));
            }
            return true;

        } catch (Exception e) {
            IxtafenLog.logLibError("IxtafenAdCard", "解析配置失败", e);
            return false;
        }
    }
}
