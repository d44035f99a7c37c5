/*
 * Records a verification response for a pending purchase held in the shared orders map, which is
 * keyed by purchase token. Final states are saved through orderStore, and the code then decides
 * whether the order leaves the map. State 200 removes the order only when this call supplied its
 * purchase state. State 100 either schedules one delayed re-check 3 s later on the SDK executor
 * or, past GIAPConfig.getMaxVerifyTime(), forces the order to a finished failure and removes it.
 * Any other state removes the order. orders must be assigned before use; while it is null the
 * method only logs.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yifants.sdk.purchase.GIAPConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class OrderVerifyHelper {

    public Context context = null;

    /**
     * Parses order.purchaseTime, which is expected to carry a literal Z followed by a numeric zone
     * offset such as +0000.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'Z");

    public CallbackHandler orderStore;

    /**
     * Pending orders keyed by purchase token; it stays null unless assigned from outside, since
     * this class never creates it.
     */
    public ConcurrentHashMap orders = null;

    public static void log(String str) {
        Logger2.log("SDK_YiFans_VerifyHelper", str);
    }

    /**
     * Set before a delayed re-check is scheduled, so later pending responses do not queue a second
     * one.
     */
    public boolean checkingOrders = false;

    public static final OrderVerifyHelper INSTANCE = new OrderVerifyHelper();

    /**
     * responseState 200 means verified, 100 means still verifying and anything else is an error;
     * purchaseState is applied only if the order's own value is still -1.
     */
    public final void updateOrderState(int responseState, int purchaseState, String purchaseToken, String requestToken) {
        log("[updateOrderState] purchaseToken: " + purchaseToken +
                "; responseState: " + responseState +
                "; purchaseState: " + purchaseState +
                " requestToken:" + requestToken);

        if (orders == null) {
            log("[updateOrderState] orders == null");
            return;
        }
        PurchaseOrder order = (PurchaseOrder) orders.get(purchaseToken);
        // Returns early when the stored order's token differs from the lookup key.
        if (!purchaseToken.equals(order.purchaseToken)) {
            return;
        }

        // An empty or null requestToken keeps the token already on the order.
        if (!TextUtils.isEmpty(requestToken)) {
            order.requestToken = requestToken;
        }
        order.state = responseState;
        // Captured before purchaseState is overwritten, so the branches below know whether this
        // call supplied the result.
        boolean purchaseStateNotChecked = order.purchaseState == -1;
        if (purchaseStateNotChecked) {
            order.purchaseState = purchaseState;
        }
        order.verifyTime = System.currentTimeMillis();
        // Pending state 100 is never written through orderStore, only results; a storage exception
        // is printed and the map cleanup below still runs.
        if (order.state != 100) {
            try {
                if (orderStore.updateState(order.orderId, order)) {
                    log("[updateOrderState] 验证完成，更新验证状态成功 state：" + responseState + " purchaseState:" + purchaseState);
                } else {
                    log("[updateOrderState] 验证完成，更新验证状态失败 state：" + responseState + " purchaseState:" + purchaseState);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            log("[updateOrderState] 验证中 state" + responseState + " purchaseState:" + purchaseState + " orderId:" + order.orderId + order.orderId);
        }


        // The purchaseState value of 0 versus any other only changes the log text; the order is
        // removed either way.
        if (order.state == 200) {
            if (purchaseStateNotChecked) {
                ConcurrentHashMap map = orders;
                String purchasetoken = order.purchaseToken;
                if (purchaseState == 0) {
                    map.remove(purchasetoken);
                    log("[updateOrderState] onVerifyFinish移除当前订单对象 - 验证成功，结果成功：" + order.state + " orderid:" + order.orderId);
                    log("[updateOrderState] onVerifyFinish - " + order.orderId);
                } else {
                    map.remove(purchasetoken);
                    log("[updateOrderState] onVerifyError移除当前订单对象 - 验证成功，结果失败" + order.state + " orderid:" + order.orderId);
                    log("[updateOrderState] onVerifyError - " + order.orderId);
                }
            } else {
                log("[updateOrderState] hasNotChecked: " + purchaseStateNotChecked + " or mVerifyPurchaseListener == null");
            }
        } else if (order.state == 100) {
            boolean isNotMax = false;
            try {
                // Example: a purchase made 10 s ago gives 10,000 + 3,000 = 13,000 ms. The extra 3
                // s matches the retry delay, so a retry is scheduled only if it would still run
                // within the limit.
                Date receiptPurchaseDate = dateFormat.parse(order.purchaseTime);
                long purchaseTimeMillis = receiptPurchaseDate.getTime();
                if ((System.currentTimeMillis() - purchaseTimeMillis + 3 * 1000) <= GIAPConfig.getMaxVerifyTime()) {
                    isNotMax = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable purchase time counts as within the limit, so verification keeps
                // being retried.
                isNotMax = true;
            }
            log("[updateOrderState] hasNotChecked: " + purchaseStateNotChecked + "; maxVerifyTime= " + GIAPConfig.getMaxVerifyTime() + "; isNotMax= " + isNotMax);
            if (purchaseStateNotChecked) {
                if (isNotMax) {
                    if (checkingOrders) {
                        log("[startCheckOrder] onCheckingOrder is true, return");
                    } else {
                        checkingOrders = true;
                        log("[startCheckOrder]");
                        ExecutorHolder executors = SdkExecutors.INSTANCE;
                        // The task runs 3000 ms later; a scheduling failure is only printed.
                        TaskDispatcher task = new TaskDispatcher(this, 11);
                        try {
                            ((ScheduledExecutorService) executors.executor).schedule(task, 3000L, TimeUnit.MILLISECONDS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    log("[updateOrderState] verify purchase time out, finish verify action!");
                    // On timeout the order is marked finished with purchaseState 2. For INAPP
                    // products with auto-consume enabled, consumeState is also set to 1.
                    order.state = 200;
                    order.purchaseState = 2;
                    if (GIAPConfig.INAPP.equals(order.productType)) {
                        if (GIAPConfig.canAutoConsume()) {
                            order.consumeState = 1;
                        }
                    }
                    orders.remove(order.purchaseToken);
                    log("[updateOrderState] onVerifyError移除当前订单对象 - 超时时伪验证" + order.state + " orderid:" + order.orderId);
                }
            }
        } else {
            // States such as 500 and every other error code drop the order; the two cases differ
            // only in log text.
            ConcurrentHashMap map = orders;
            String purchasetoken = order.purchaseToken;
            if (order.state == 500) {
                map.remove(purchasetoken);
                log("[updateOrderState] onVerifyError移除当前订单对象 - 验证失败，服务器错误" + order.state + " orderid:" + order.orderId);
            } else {
                map.remove(purchasetoken);
                log("[updateOrderState] onVerifyError移除当前订单对象 - 验证失败，服务器其他错误" + order.state + " orderid:" + order.orderId);
            }
        }
    }
}
