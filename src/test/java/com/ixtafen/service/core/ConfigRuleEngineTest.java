package com.ixtafen.service.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtafen.service.core.info.ValueInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInfo;
import unnamed.BaseResultCallback;
import unnamed.ConfigCacheFilter;
import unnamed.DownloadResult;
import unnamed.PreferenceCache;
import unnamed.RequestInfo;
import unnamed.RouteConfigLoader;
import unnamed.SdkConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class ConfigRuleEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, ValueInfo> answers = new HashMap<>();
    private HttpServer server;

    @Before
    public void setUp() {
        SharedPreferences preferences = context.getSharedPreferences("ixtafen-sdk", Context.MODE_PRIVATE);
        // the stored draws of the config's $random and $rand variables
        preferences.edit().clear().putInt("com.service.value_level", 42).putFloat("com.service.value_luck", 0.25F).commit();
        PreferenceCache.instance = new PreferenceCache(preferences);
        AppInfo appInfo = SdkConfigHolder.appInfo;
        appInfo.versionName = "2.5.0";
        appInfo.firstVersionName = "2.0";
        Calendar tenDaysAgo = Calendar.getInstance();
        tenDaysAgo.add(Calendar.DAY_OF_MONTH, -10);
        appInfo.firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tenDaysAgo.getTime());
        SdkConfigHolder.sdkLocalConfig.setChannel("gp");
        IxtafenServiceConfig.test = true;
        IxtafenServiceConfig.downloadState = 1;
        IxtafenServiceConfig.pendingCallbacks.clear();
        clearEngine();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static void clearEngine() {
        ConfigRuleEngine.variables.clear();
        ConfigRuleEngine.filters.clear();
        ConfigRuleEngine.parameters.clear();
        ConfigRuleEngine.abTests.clear();
    }

    private static String testConfig() throws Exception {
        try (InputStream input = ConfigRuleEngineTest.class.getResourceAsStream("cloud-config.json")) {
            return new String(input.readAllBytes(), "UTF-8");
        }
    }

    /** Asks for the parameters, then hands the loader a downloaded config file, as the worker does. */
    private void loadConfig(String... names) throws Exception {
        for (String name : names) {
            IxtafenServiceConfig.getParam(name, valueInfo -> answers.put(name, valueInfo));
        }
        File file = new File(context.getCacheDir(), "cloud-config.json");
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(testConfig().getBytes("UTF-8"));
        }
        new RouteConfigLoader().onResult(new RequestInfo("https://cdn.nimbus.example/cloud-configs/app.json", file.getPath()), new DownloadResult(2));
    }

    private static boolean filter(String name) {
        return ConfigRuleEngine.filters.get(name);
    }

    @Test
    public void filtersCombineTheirConditions() throws Exception {
        loadConfig();
        assertTrue(filter("gp"));            // a bare value compares with $eq, ignoring case
        assertTrue(filter("channels"));      // a bare array is $in
        assertFalse(filter("not_gp"));
        assertFalse(filter("and"));
        assertTrue(filter("or"));            // a matching $or passes whatever follows it
        assertTrue(filter("any_of"));        // an array of filters passes if one does
    }

    @Test
    public void anArrayFilterIsWorkedOutAgainOnTheNextLoad() throws Exception {
        SdkConfigHolder.sdkLocalConfig.setChannel("amazon");
        loadConfig();
        assertTrue(filter("amazon_or_ios"));
        SdkConfigHolder.sdkLocalConfig.setChannel("gp");
        IxtafenServiceConfig.downloadState = 1;
        loadConfig();
        assertFalse(filter("amazon_or_ios"));
    }

    /** The core init as at each start of the app. */
    private void launch() {
        IxtafenServiceConfig.initialized.set(false);
        SdkConfigHolder.coreInitialized.set(false);
        IxtafenServiceConfig.init(context);
    }

    @Test
    public void aFirstLaunchAfterThePolicyWasAgreedIsRecordedOnce() {
        PreferenceCache.putBoolean("is_agree_privacy_v2", true);
        launch();
        assertEquals(0, SdkConfigHolder.appInfo.firstVersionCode);
        PreferenceCache.putString("ixtafen_sdk_first_date", "2020-01-01");
        launch();
        assertEquals("2020-01-01", SdkConfigHolder.appInfo.firstDate);
    }

    @Test
    public void operatorsCompareByTheVariableType() throws Exception {
        loadConfig();
        // Version: numeric parts, so 2.5.0 is below 2.10
        assertTrue(filter("version_gte"));
        assertTrue(filter("version_lt"));
        assertFalse(filter("version_gt"));
        assertTrue(filter("version_between"));   // bounds of $between in any order
        assertTrue(filter("first_version"));
        // Integer: 10 days since the first launch, bounds of $between in any order
        assertTrue(filter("days"));
        assertTrue(filter("days_exact"));    // equal bounds of $between
        assertFalse(filter("days_gt"));
        assertTrue(filter("level_in"));      // the stored $random draw, 42
        assertFalse(filter("level_nin"));
        assertTrue(filter("luck"));          // the stored $rand draw, 0.25
        assertTrue(filter("date"));
        assertTrue(filter("test"));
        assertTrue(filter("platform"));
    }

    @Test
    public void parametersTakeTheFirstMatchingValueAndKeepTheirABTestPlan() throws Exception {
        loadConfig("survey_url", "ad_card_url", "ad_gap");
        assertEquals(3, IxtafenServiceConfig.downloadState);
        assertEquals("b", answers.get("survey_url").getString());
        // a filter name the config does not define fails: no value matches, the default stands
        assertEquals("none", answers.get("ad_card_url").getString());
        assertNull(answers.get("ad_card_url").value);
        ValueInfo gap = answers.get("ad_gap");
        assertTrue(gap.isABTest);
        assertEquals("gap_b", gap.abTestName);
        assertEquals(60, gap.value);

        // Next launch on another channel: variant a would now match first, but the stored plan holds.
        clearEngine();
        SdkConfigHolder.sdkLocalConfig.setChannel("amazon");
        IxtafenServiceConfig.downloadState = 1;
        loadConfig("survey_url", "ad_gap");
        assertEquals("a", answers.get("survey_url").getString());
        assertEquals("gap_b", answers.get("ad_gap").abTestName);
        assertEquals(60, answers.get("ad_gap").value);
    }

    @Test
    public void cachedConfigIsKeptOnlyWhileFresh() throws Exception {
        String url = IxtafenServiceConfig.buildConfigUrl("app");
        File file = new File(context.getCacheDir(), "config.json");
        assertTrue(file.createNewFile() || file.exists());
        file.setLastModified(System.currentTimeMillis());
        ConfigCacheFilter filter = new ConfigCacheFilter();
        assertFalse(filter.accept(file, url));
        file.setLastModified(System.currentTimeMillis() - IxtafenServiceConfig.configCacheTime - 60000L);
        assertTrue(filter.accept(file, url));
    }

    @Test
    public void downloaderFetchesTheConfigForTheLoader() throws Exception {
        byte[] body = testConfig().getBytes("UTF-8");
        AtomicBoolean breakOff = new AtomicBoolean();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cloud-configs/app.json", exchange -> {
            if (breakOff.get()) {
                // chunked: a part of the body, then the connection drops
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, 10);
                exchange.getResponseBody().flush();
                throw new IOException("broken off");
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cloud-configs/app.json";
        FileDownloader.init(context);
        CountDownLatch done = new CountDownLatch(1);
        IxtafenServiceConfig.getParam("survey_url", valueInfo -> {
            answers.put("survey_url", valueInfo);
            done.countDown();
        });
        new FileDownloader().download(url, new RouteConfigLoader());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("b", answers.get("survey_url").getString());
        assertTrue(FileDownloader.getFile(url).exists());

        // a refresh that breaks off keeps the file it had, and says so
        breakOff.set(true);
        CountDownLatch refreshed = new CountDownLatch(1);
        int[] status = {0};
        new FileDownloader().download(url, new BaseResultCallback() {
            @Override
            public void onResult(RequestInfo request, DownloadResult result) {
                status[0] = result.status;
                refreshed.countDown();
            }
        });
        assertTrue(refreshed.await(10, TimeUnit.SECONDS));
        assertEquals(2, status[0]);
        assertEquals(body.length, FileDownloader.getFile(url).length());
    }
}
