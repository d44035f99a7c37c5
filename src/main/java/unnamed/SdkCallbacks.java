package unnamed;

import android.content.Context;

/**
 * The purchase SDK's order store: each order's verification state is kept in the preferences
 * "yf_purchase_orders" under its order id, as "state,purchaseState".
 */
public final class SdkCallbacks extends CallbackHandler {
    public static final SdkCallbacks instance = new SdkCallbacks();

    private SdkCallbacks() {
        super(0, null, false, null);
    }

    @Override
    public boolean saveOrder(String orderId, PurchaseOrder order) {
        Context context = AppContextHolder.appContext;
        if (context == null || orderId == null) {
            return false;
        }
        return context.getSharedPreferences("yf_purchase_orders", Context.MODE_PRIVATE).edit()
                .putString(orderId, order.responseState + "," + order.purchaseState).commit();
    }
}
