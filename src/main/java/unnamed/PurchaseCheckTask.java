package unnamed;

import com.ixtafen.service.core.ServerSetting;
import com.yifants.sdk.purchase.GIAPConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * PurchaseVerifier's recheck (TaskDispatcher mode 12, moved here): each order the server answered
 * as still verifying (100) is asked for its result with the request token it got.
 */
public final class PurchaseCheckTask implements Runnable {
    public final PurchaseVerifier verifier;

    public PurchaseCheckTask(PurchaseVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void run() {
        PurchaseVerifier purchaseVerifier = this.verifier;
        purchaseVerifier.getClass();
        PurchaseVerifier.log("[scheduleTask] to checkOrder -->");
        // Mode 12 follows mode 11 step for step, apart from the flag set below and the
        // callback tag.
        PurchaseVerifier purchaseVerifier2 = this.verifier;
        purchaseVerifier2.getClass();
        PurchaseVerifier.log("[checkOrder] ");
        ConcurrentHashMap<String, PurchaseOrder> orders2 = purchaseVerifier2.orders;
        if (orders2 == null) {
            PurchaseVerifier.log("[checkOrder] orders == null");
        } else {
            Iterator<Map.Entry<String, PurchaseOrder>> entries2 = orders2.entrySet().iterator();
            while (entries2.hasNext()) {
                final PurchaseOrder order2 = (PurchaseOrder) purchaseVerifier2.orders.get(entries2.next().getKey());
                order2.getClass();
                // state 100: the order's result is to be signed and sent for verification
                if (order2.responseState == 100) {
                    PurchaseVerifier.log("[checkOrder] -> signResult - orderId: " + order2.orderId);
                    final String requestToken2 = order2.requestToken;
                    PurchaseVerifier.log("signResult requestToken order 地址：" + order2.hashCode() + " requestToken:" + requestToken2);
                    if (requestToken2 == null) {
                        purchaseVerifier2.orders.remove(order2.purchaseToken);
                        PurchaseVerifier.log("获取验证结果失败 requestToken is null 移除验证订单 orderid:" + order2.orderId);
                        PurchaseVerifier.log("[signResult] - requestToken is null");
                        // The unfinished-order recheck flag is set only when a listener is
                        // registered.
                        if (purchaseVerifier2.listener != null) {
                            PurchaseVerifier.needsUpdate = true;
                        }
                    } else {
                        try {
                            JSONObject request2 = new JSONObject();
                            request2.put("requestToken", requestToken2);
                            request2.put("orderId", order2.orderId);
                            request2.put("packageName", order2.packageName);
                            request2.put("purchaseTime", order2.purchaseTime);
                            request2.put("purchaseToken", order2.purchaseToken);
                            if (GIAPConfig.INAPP.equals(order2.productType)) {
                                request2.put("productId", order2.productId);
                            } else {
                                request2.put("subscriptionId", order2.productId);
                            }
                            request2.put("billingResponse", 0);
                            request2.put("localTime", order2.localTime);
                            request2.put("expandInfo", order2.expandInfo);
                            request2.put("appVersion", CoroutineUtils.appVersion);
                            request2.put("sdkVersion", GIAPConfig.getVersion());
                            request2.put("price", order2.price);
                            request2.put("priceAmountMicros", order2.priceAmountMicros);
                            request2.put("priceCurrencyCode", order2.priceCurrencyCode);
                            request2.put("platform", "1");
                            request2.put("gaid", CoroutineUtils.gaid);
                            request2.put("appsflyerId", CoroutineUtils.appsflyerId);
                            if (GIAPConfig.isCheckAdjustId() && !AdjustIdProvider.hasClass("com.adjust.sdk.OnAdidReadListener")) {
                                CoroutineUtils.adjustId = AdjustIdProvider.getAdid();
                            }
                            request2.put("adjustId", CoroutineUtils.adjustId);
                            request2.put("fineboostId", "");
                            request2.put("osv", CoroutineUtils.osVersion);
                            request2.put("model", CoroutineUtils.model);
                            request2.put("language", CoroutineUtils.language);
                            request2.put("country", CoroutineUtils.country);
                            request2.put("mmpCondition", order2.mmpCondition);
                            request2.put("callbackConfig", order2.callbackConfig);
                            try {
                                request2.put("easProperties", EasPropertiesBuilder.build(purchaseVerifier2.context).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String requestJson2 = request2.toString();
                            PurchaseVerifier.log("--- [signResult] request: " + requestJson2);
                            String signature2 = Defaults.sign(requestJson2);
                            JSONObject body2 = new JSONObject();
                            body2.put("sign", signature2);
                            String requestUrl2 = ServerSetting.url("https://xt.fineboost.com/iap/purchase/google/result");
                            if (GIAPConfig.SUBS.equals(order2.productType)) {
                                requestUrl2 = ServerSetting.url("https://xt.fineboost.com/iap/subscribe/google/result");
                            }
                            PurchaseVerifier.log("[signResult] requestUrl==>" + requestUrl2);
                            HttpClient.post(requestUrl2, body2.toString(), new CallbackHandler(28, purchaseVerifier2, false, order2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // As in mode 11, the flag is cleared only when the map is non-null.
            purchaseVerifier2.isCheckingOrder = false;
        }
    }
}
