package com.cynevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void answersTheInAppDefaultsAfterInit() {
        Robolectric.buildActivity(AppActivity.class).setup();
        RemoteConfig.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", RemoteConfig.getRemont("remote_config_version"));
        assertEquals("", RemoteConfig.getRemont("no_such_key"));
    }
}
