package com.ixtafen.lib.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bakerystory.soulbox.gp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.PreferenceCache;
import unnamed.SdkConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class SdkLocalConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void bindPreferences() {
        PreferenceCache.instance = new PreferenceCache(context.getSharedPreferences("ixtafen-sdk", Context.MODE_PRIVATE));
        SdkConfigHolder.context = context;
    }

    @Test
    public void systemPropertiesSetDebugAndTest() {
        ShadowSystemProperties.override("debug.ixtafen.log", "1");
        ShadowSystemProperties.override("debug.ixtafen.test", "true");
        SdkLocalConfig config = new SdkLocalConfig();
        config.init(context);
        assertTrue(config.isDebug());
        assertTrue(config.isTest());

        // a set debug.ixtafen.sdk.debug decides alone
        ShadowSystemProperties.override("debug.ixtafen.sdk.debug", "false");
        config = new SdkLocalConfig();
        config.init(context);
        assertFalse(config.isDebug());
    }

    @Test
    public void savedAdminCopyWinsOverSystemProperties() {
        SdkLocalConfig admin = new SdkLocalConfig().setDebug(true);
        admin.getLogCatConfig().eventLog = true;
        admin.saveToAdmin();

        ShadowSystemProperties.override("debug.ixtafen.sdk.debug", "false");
        ShadowSystemProperties.override("debug.ixtafen.test", "true");
        SdkLocalConfig config = new SdkLocalConfig();
        config.init(context);
        assertTrue(config.isDebug());
        assertTrue(config.getLogCatConfig().eventLog);
        assertFalse(config.isTest());
    }

    @Test
    public void appIdFallsBackToTheStringResource() {
        SdkLocalConfig config = new SdkLocalConfig();
        config.initConfig(context);
        assertEquals(context.getString(R.string.sdkX_ixtafen_app_id), config.getIxtafenAppId());

        config.setIxtafenAppId("own");
        config.initConfig(context);
        assertEquals("own", config.getIxtafenAppId());
    }
}
