package com.cynevel.Soul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.concurrent.atomic.AtomicReference;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerHandlerTest {
    private static final String STORE = "com.android.vending";
    private static final String SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";

    @Test
    public void passesTheStoresReferrerOrItsFailure() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // no Play Store on the device
        assertEquals("error:Feature not supported", fetch());

        // a Play Store that knows the install's referrer
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        shadowOf(activity.getPackageManager()).installPackage(store);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = STORE;
        resolved.serviceInfo.name = SERVICE;
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setComponent(new ComponentName(STORE, SERVICE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(bind, resolved);
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(STORE, SERVICE),
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", "utm_source=share&uid=42");
                        return answer;
                    }
                });
        assertEquals("success:utm_source=share&uid=42", fetch());
    }

    /**
     * Runs one fetch and keeps its first answer (Robolectric reports a disconnect when the handler
     * unbinds, which Android does not). The client answers on the main looper, driven here.
     */
    private static String fetch() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new ReferrerHandler().fetchInstallReferrer(new ReferrerHandler.ReferrerCallback() {
            @Override
            public void onSuccess(String referrerString) {
                result.compareAndSet(null, "success:" + referrerString);
            }

            @Override
            public void onError(String error) {
                result.compareAndSet(null, "error:" + error);
            }
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
