package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The verify server's answer to an order PurchaseVerifier sent (kind 12: the order itself, kind 28:
 * the ask for its result). The answer is JSON with "state" (200 verified, 100 still verifying, 500
 * server error), "purchaseState" (0 a valid purchase) and the "requestToken" a later ask carries;
 * an HTTP error counts as its status code. A failed request only logs, and the order stays in
 * PurchaseVerifier's map for the next check.
 */
public class CallbackHandler implements Callback {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public CallbackHandler(int kind, Object target, boolean flag, Object data) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    /**
     * Saving an order's verification state is the order store's (set up with the purchase SDK); an
     * answer handler keeps none.
     */
    public boolean saveOrder(String orderId, PurchaseOrder order) {
        return false;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        PurchaseOrder order = (PurchaseOrder) this.data;
        PurchaseVerifier.log((kind == 28 ? "[signResult]" : "[send]") + " onFailure orderId:" + order.orderId + " " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        PurchaseVerifier verifier = (PurchaseVerifier) this.target;
        PurchaseOrder order = (PurchaseOrder) this.data;
        try (Response answer = response) {
            if (!answer.isSuccessful()) {
                verifier.updateOrderState(answer.code(), 1, order.purchaseToken, null);
                return;
            }
            JSONObject json = new JSONObject(answer.body().string());
            verifier.updateOrderState(json.optInt("state", 500), json.optInt("purchaseState", 1), order.purchaseToken, json.optString("requestToken"));
        } catch (JSONException e) {
            verifier.updateOrderState(500, 1, order.purchaseToken, null);
        }
    }
}
