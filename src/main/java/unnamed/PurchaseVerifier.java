/*
 * Submits in-app purchases and subscriptions for remote verification and tracks each order until
 * its outcome is known. verifyPurchase stores a new order keyed by purchase token, then builds,
 * signs and posts a JSON body of order and device details. updateOrderState applies a response
 * code and purchase state to the stored order and persists final results. It then removes the
 * order, schedules a re-check three seconds later while the time limit allows, or forces a timeout
 * result. The orders map, the checking flag and the static needsUpdate flag are shared by both
 * methods.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixtafen.service.core.ServerSetting;
import com.yifants.sdk.purchase.GIAPConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class PurchaseVerifier
{
    /**
     * Created once in the static initialiser.
     */
    public static final PurchaseVerifier instance;
    /**
     * Starts true, and is set true again each time an order is removed while a listener is
     * present.
     */
    public static volatile boolean needsUpdate;
    public Timer checkTimer;
    /**
     * Passed to EasPropertiesBuilder when a request is built; a failure there is caught and only
     * drops the easProperties field.
     */
    public Context context;
    /**
     * Formats the order's local time on submit; updateOrderState parses that text back with this
     * same format to measure how long verification has been running.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Blocks scheduling a second re-check while one is pending; it is set when a check is
     * scheduled.
     */
    public boolean isCheckingOrder;
    /**
     * Only its presence is checked: when it is non-null, finishing an order sets needsUpdate.
     */
    public EmptyResponseBody listener;
    /**
     * Maps each purchase token to its PurchaseOrder. It is null until the first verifyPurchase,
     * and it is replaced by a fresh map whenever it is found empty there.
     */
    public ConcurrentHashMap orders;
    /**
     * Saves an order by order ID once a response other than 100 arrives; any exception from the
     * save, including one from a null helper, is caught and printed.
     */
    public CallbackHandler verifyHelper;
    
    static {
        instance = new PurchaseVerifier();
        needsUpdate = true;
    }
    
    public PurchaseVerifier() {
        // The quoted 'Z' is literal text, and the trailing Z adds the numeric zone offset such as
        // +0800, so the stored time carries both.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'Z");
        this.listener = null;
        this.orders = null;
        this.verifyHelper = null;
        this.checkTimer = null;
        this.isCheckingOrder = false;
    }
    
    /**
     * Sends every message under one fixed tag through Logger2.
     */
    public static void log(final String msg) {
        Logger2.log("SDK_YiFans_VerifyTryHelper", msg);
    }
    
    /**
     * Applies a verification response to the order stored under purchaseToken. The response state
     * always overwrites the stored one, but the purchase state is only taken on the first update.
     * The map must hold an order for this token.
     */
    public final void updateOrderState(final int responseState, final int purchaseState, final String purchaseToken, final String requestToken) {
        final StringBuilder message = new StringBuilder("[updateOrderState] purchaseToken: ").append(purchaseToken).append("; responseState: ").append(responseState).append("; purchaseState: ");
        message.append(purchaseState);
        message.append(" requestToken:");
        message.append(requestToken);
        log(message.toString());
        if (this.orders == null) {
            log("[updateOrderState] orders == null");
            return;
        }
        final PurchaseOrder order = (PurchaseOrder)this.orders.get(purchaseToken);
        if (!purchaseToken.equals(order.purchaseToken)) {
            return;
        }
        // A null or empty request token keeps the previous one.
        if (!TextUtils.isEmpty(requestToken)) {
            order.requestToken = requestToken;
        }
        order.responseState = responseState;
        // a purchase state of -1 means the order has not been checked yet
        final boolean hasNotChecked = order.purchaseState == -1;
        if (hasNotChecked) {
            order.purchaseState = purchaseState;
        }
        // The update time is stamped before the save below, so the saved order carries it.
        order.updateTime = System.currentTimeMillis();
        // Only responses other than 100 are persisted; a 100 is logged and left for a later
        // re-check.
        if (order.responseState != 100) {
            try {
                if (this.verifyHelper.saveOrder(order.orderId, order)) {
                    log("[updateOrderState] \u9a8c\u8bc1\u5b8c\u6210\uff0c\u66f4\u65b0\u9a8c\u8bc1\u72b6\u6001\u6210\u529f state\uff1a" + responseState + " purchaseState:" + purchaseState);
                }
                else {
                    log("[updateOrderState] \u9a8c\u8bc1\u5b8c\u6210\uff0c\u66f4\u65b0\u9a8c\u8bc1\u72b6\u6001\u5931\u8d25 state\uff1a" + responseState + " purchaseState:" + purchaseState);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else {
            log(new StringBuilder("[updateOrderState] \u9a8c\u8bc1\u4e2d state").append(responseState).append(" purchaseState:").append(purchaseState).append(" orderId:").append(order.orderId).append(order.orderId).toString());
        }
        // 200: verified, 100: still verifying, 500: server error
        if (order.responseState == 200) {
            // A success response only acts on the first update; a later 200 for an order that has
            // already been checked is just logged.
            if (hasNotChecked) {
                // Purchase state 0 and any other value both remove the order and set needsUpdate;
                // the two branches differ only in what they log.
                if (purchaseState == 0) {
                    this.orders.remove(order.purchaseToken);
                    log("[updateOrderState] onVerifyFinish\u79fb\u9664\u5f53\u524d\u8ba2\u5355\u5bf9\u8c61 - \u9a8c\u8bc1\u6210\u529f\uff0c\u7ed3\u679c\u6210\u529f\uff1a" + order.responseState + " orderid:" + order.orderId);
                    log("[updateOrderState] onVerifyFinish - " + order.orderId);
                    if (this.listener != null) {
                        PurchaseVerifier.needsUpdate = true;
                    }
                }
                else {
                    this.orders.remove(order.purchaseToken);
                    log("[updateOrderState] onVerifyError\u79fb\u9664\u5f53\u524d\u8ba2\u5355\u5bf9\u8c61 - \u9a8c\u8bc1\u6210\u529f\uff0c\u7ed3\u679c\u5931\u8d25" + order.responseState + " orderid:" + order.orderId);
                    log("[updateOrderState] onVerifyError - " + order.orderId);
                    if (this.listener != null) {
                        PurchaseVerifier.needsUpdate = true;
                    }
                }
            }
            else {
                log("[updateOrderState] hasNotChecked: " + hasNotChecked + " or mVerifyPurchaseListener == null");
            }
        } else if (order.responseState == 100) {
            boolean isNotMax = false;
            try {
                // Elapsed time since submission plus 3000 ms must stay within the limit. For
                // example, an order submitted 10 s ago with a 60 s limit gives 10000+3000 <=
                // 60000, so it may be checked again. The 3000 equals the re-check delay, so a
                // check is only scheduled if it would still run inside the limit.
                final long localTime = this.dateFormat.parse(order.localTime).getTime();
                if (System.currentTimeMillis() - localTime + 3000L <= GIAPConfig.getMaxVerifyTime()) {
                    isNotMax = true;
                }
            }
            catch (ParseException ex2) {
                // A local time that cannot be parsed counts as within the limit, so checking
                // continues.
                ex2.printStackTrace();
                isNotMax = true;
            }
            log("[updateOrderState] hasNotChecked: " + hasNotChecked + "; maxVerifyTime= " + GIAPConfig.getMaxVerifyTime() + "; isNotMax= " + isNotMax);
            if (hasNotChecked) {
                if (isNotMax) {
                    // Only one re-check may be pending; further 100 responses while it is pending
                    // schedule nothing.
                    if (this.isCheckingOrder) {
                        log("[startCheckOrder] onCheckingOrder is true, return");
                    }
                    else {
                        this.isCheckingOrder = true;
                        log("[startCheckOrder]");
                        final ExecutorPool executors = SdkExecutors.pool;
                        // PurchaseCheckTask runs on the shared scheduler after 3000 ms; an
                        // exception from scheduling is caught and printed.
                        final PurchaseCheckTask task = new PurchaseCheckTask(this);
                        try {
                            ((ScheduledExecutorService)executors.scheduler).schedule(task, 3000L, TimeUnit.MILLISECONDS);
                        }
                        catch (Exception ex3) {
                            ex3.printStackTrace();
                        }
                    }
                }
                else {
                    log("[updateOrderState] verify purchase time out, finish verify action!");
                    // Timeout: the order is closed as response 200 with purchase state 2, and is
                    // marked for auto-consume when it is an in-app product and auto-consume is
                    // enabled.
                    order.responseState = 200;
                    order.purchaseState = 2;
                    if (GIAPConfig.INAPP.equals(order.productType) && GIAPConfig.canAutoConsume()) {
                        order.autoConsume = 1;
                    }
                    this.orders.remove(order.purchaseToken);
                    log("[updateOrderState] onVerifyError\u79fb\u9664\u5f53\u524d\u8ba2\u5355\u5bf9\u8c61 - \u8d85\u65f6\u65f6\u4f2a\u9a8c\u8bc1" + order.responseState + " orderid:" + order.orderId);
                    if (this.listener != null) {
                        PurchaseVerifier.needsUpdate = true;
                    }
                }
            }
        }
        else if (order.responseState == 500) {
            this.orders.remove(order.purchaseToken);
            log("[updateOrderState] onVerifyError\u79fb\u9664\u5f53\u524d\u8ba2\u5355\u5bf9\u8c61 - \u9a8c\u8bc1\u5931\u8d25\uff0c\u670d\u52a1\u5668\u9519\u8bef" + order.responseState + " orderid:" + order.orderId);
            if (this.listener != null) {
                PurchaseVerifier.needsUpdate = true;
            }
        }
        else {
            // Any response code other than 200, 100 or 500 also drops the order.
            this.orders.remove(order.purchaseToken);
            log("[updateOrderState] onVerifyError\u79fb\u9664\u5f53\u524d\u8ba2\u5355\u5bf9\u8c61 - \u9a8c\u8bc1\u5931\u8d25\uff0c\u670d\u52a1\u5668\u5176\u4ed6\u9519\u8bef" + order.responseState + " orderid:" + order.orderId);
            if (this.listener != null) {
                PurchaseVerifier.needsUpdate = true;
            }
        }
    }
    
    /**
     * Records a new order and posts it for verification. The order is put in the map before the
     * request is built, so updateOrderState can find it by purchase token. Every exception while
     * building or sending is caught and printed.
     */
    public final void verifyPurchase(final String productType, final String productId, final String price, final long priceAmountMicros, final String priceCurrencyCode, final String orderId, final String purchaseToken, final long purchaseTime, final String expandInfo, final String mmpCondition, final String callbackConfig, final String extraData) {
        log("[verifyPurchase] \u53d1\u8d77\u8ba2\u5355\u9a8c\u8bc1purchaseCode: 0");
        // A missing or empty map is replaced, so an existing map is only kept while it still holds
        // pending orders.
        if (this.orders == null || this.orders.size() == 0) {
            this.orders = new ConcurrentHashMap();
        }
        log("[verifyPurchase] \u53d1\u8d77\u8ba2\u5355\u9a8c\u8bc1 \u8ba2\u5355\u5217\u8868\u6570\u91cf " + this.orders.size());
        final PurchaseOrder order = new PurchaseOrder();
        order.productType = productType;
        order.price = price;
        order.priceAmountMicros = priceAmountMicros;
        order.priceCurrencyCode = priceCurrencyCode;
        order.productId = productId;
        order.orderId = orderId;
        order.packageName = CoroutineUtils.packageName;
        order.purchaseTime = purchaseTime;
        order.purchaseToken = purchaseToken;
        order.mmpCondition = mmpCondition;
        order.callbackConfig = callbackConfig;
        order.extraData = extraData;
        order.localTime = this.dateFormat.format(new Date());
        int autoConsume;
        // Auto-consume is set to 1 or 0 from the current config at submit time; the timeout path
        // in updateOrderState may set it to 1 later.
        if (GIAPConfig.canAutoConsume()) {
            autoConsume = 1;
        }
        else {
            autoConsume = 0;
        }
        order.autoConsume = autoConsume;
        if (!TextUtils.isEmpty(expandInfo)) {
            // the expand info is cut to at most 50 characters
            if (expandInfo.length() > 50) {
                order.expandInfo = expandInfo.substring(0, 50);
            }
            else {
                order.expandInfo = expandInfo;
            }
        }
        // Keyed by purchase token, so a second submission with the same token replaces the earlier
        // order.
        this.orders.put(order.purchaseToken, order);
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderId", order.orderId);
            jsonObject.put("packageName", order.packageName);
            jsonObject.put("purchaseTime", order.purchaseTime);
            jsonObject.put("purchaseToken", order.purchaseToken);
            // An in-app product sends its ID as productId; every other product type sends it as
            // subscriptionId.
            if (GIAPConfig.INAPP.equals(order.productType)) {
                jsonObject.put("productId", order.productId);
            }
            else {
                jsonObject.put("subscriptionId", order.productId);
            }
            jsonObject.put("billingResponse", 0);
            jsonObject.put("localTime", order.localTime);
            jsonObject.put("expandInfo", order.expandInfo);
            jsonObject.put("appVersion", CoroutineUtils.appVersion);
            jsonObject.put("sdkVersion", GIAPConfig.getVersion());
            jsonObject.put("price", order.price);
            jsonObject.put("priceAmountMicros", order.priceAmountMicros);
            jsonObject.put("priceCurrencyCode", order.priceCurrencyCode);
            jsonObject.put("mmpCondition", order.mmpCondition);
            jsonObject.put("callbackConfig", order.callbackConfig);
            // A failure while building the extra properties only omits that field; the rest of the
            // request still goes out.
            try {
                jsonObject.put("easProperties", EasPropertiesBuilder.build(this.context).toString());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            jsonObject.put("platform", "1");
            jsonObject.put("gaid", CoroutineUtils.gaid);
            jsonObject.put("appsflyerId", CoroutineUtils.appsflyerId);
            // When the config asks for the adjust ID check and hasClass returns false for the
            // listener class name, the stored adjust ID is refreshed from AdjustIdProvider before
            // it is sent.
            if (GIAPConfig.isCheckAdjustId() && !AdjustIdProvider.hasClass("com.adjust.sdk.OnAdidReadListener")) {
                CoroutineUtils.adjustId = AdjustIdProvider.getAdid();
            }
            jsonObject.put("adjustId", CoroutineUtils.adjustId);
            jsonObject.put("fineboostId", "");
            jsonObject.put("osv", CoroutineUtils.osVersion);
            jsonObject.put("model", CoroutineUtils.model);
            jsonObject.put("language", CoroutineUtils.language);
            jsonObject.put("country", CoroutineUtils.country);
            final String string = jsonObject.toString();
            log("--- send request: " + string);
            // The outgoing body carries only the value from Defaults.sign, computed over the whole
            // JSON text, under the key sign.
            final String sign = Defaults.sign(string);
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("sign", sign);
            // Subscriptions use the subscription endpoint and every other product type uses the
            // purchase endpoint; both pass through ServerSetting.url.
            String str = ServerSetting.url("https://xt.fineboost.com/iap/purchase/google/submit");
            if (GIAPConfig.SUBS.equals(order.productType)) {
                str = ServerSetting.url("https://xt.fineboost.com/iap/subscribe/google/submit");
            }
            log("[send] requestUrl==>" + str);
            // The callback is built with code 12 and carries this verifier and the order.
            HttpClient.post(str, jsonObject2.toString(), new CallbackHandler(12, this, false, order));
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
