package com.ixtafen.lib.billing.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.android.billingclient.api.Purchase;
import com.ixtafen.lib.core.config.SdkLocalConfig;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.Collections;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SdkConfigHolder;

@RunWith(RobolectricTestRunner.class)
public class IxtafenBillingUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signCheckAcceptsOnlyAnAllowedSigningCertificate() {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // Base64 of the SHA-1 of the certificate bytes 01 02 03
        assertTrue(IxtafenBillingUtils.checkSign(context, "gem_100", new String[]{"a=", "cDeAcZjCKn0rCAc3HXY3eahP388="}));
        assertFalse(IxtafenBillingUtils.checkSign(context, "gem_100", new String[]{"a="}));
    }

    @Test
    public void orderCheckFlagsANonGooglePlayOrderIdOnlyWithoutProfileId() {
        assertTrue(checkOrder(true, "GPA.1234-5678-9012-34567", null));
        assertFalse(checkOrder(true, "1234567890", null));
        assertFalse(checkOrder(true, "1234567890", ""));
        assertFalse(checkOrder(true, "GPA.1234-5678-9012-34567..012", null));
        assertTrue(checkOrder(true, "1234567890", "profile"));
        // without a receipt the order is not checked
        assertTrue(checkOrder(false, "1234567890", null));
    }

    @Test
    public void orderCheckOfPurchasesChecksOnlyBoughtUnacknowledgedOnes() throws JSONException {
        assertFalse(checkOrder("\"purchaseState\":0,\"acknowledged\":false,\"autoRenewing\":true"));
        assertTrue(checkOrder("\"purchaseState\":0,\"acknowledged\":true,\"autoRenewing\":false"));
        // pending
        assertTrue(checkOrder("\"purchaseState\":4,\"acknowledged\":false,\"autoRenewing\":false"));
    }

    @Test
    public void remoteSwitchesTurnTheChecksOff() {
        SdkLocalConfig config = SdkConfigHolder.sdkLocalConfig;
        String configMode = config.getConfigMode();
        // remote values come from Umeng's remote config (a test double)
        config.setConfigMode("umeng");
        config.getPluginConfig().umeng = true;
        UMRemoteConfig.values.put("inapp_check_sign", "0");
        UMRemoteConfig.values.put("inapp_check_order", "0");
        try {
            assertTrue(IxtafenBillingUtils.checkSign(context, "gem_100", new String[]{"a="}));
            assertTrue(checkOrder(true, "1234567890", null));
        } finally {
            UMRemoteConfig.values.clear();
            config.getPluginConfig().umeng = false;
            config.setConfigMode(configMode);
        }
    }

    private boolean checkOrder(boolean hasReceipt, String orderId, String profileId) {
        return IxtafenBillingUtils.checkOrder(context, hasReceipt, "gem_100", orderId, profileId);
    }

    /** A purchase of gem_100 with a non-Google-Play order id and no profile id. */
    private boolean checkOrder(String state) throws JSONException {
        Purchase purchase = new Purchase("{\"orderId\":\"1234567890\",\"productId\":\"gem_100\"," + state + "}", "");
        return IxtafenBillingUtils.checkOrder(context, Collections.singletonList(purchase));
    }
}
