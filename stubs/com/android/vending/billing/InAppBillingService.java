/*
 * Stand-in for the Play Store's in-app billing service (package com.android.vending), which
 * Robolectric lacks: the binder that the Play Billing library binds with the intent action
 * com.android.vending.billing.InAppBillingService.BIND, answering the calls of the interface
 * com.android.vending.billing.IInAppBillingService that the library makes. It answers that billing
 * is supported; the details of the products asked for, from products.json beside it (ids the list
 * lacks are left out, as the store does with unknown products); the app's purchases, none unless
 * bought; consume and acknowledge of an owned token; and every purchase flow as unpaid: the player
 * cancelled. It never sells: nothing here adds to owned, only a test's subclass may.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService extends Binder {
    private static final String TAG = "InAppBillingService";
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    // the calls' transaction codes, as the library's proxy sends them
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;
    private static final int CONSUME_PURCHASE = 5;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int CONSUME_PURCHASE_EXTRA_PARAMS = 12;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int ACKNOWLEDGE_PURCHASE = 902;

    // the store's response codes
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    /** The store's product list, by id. */
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** The app's purchases (INAPP_PURCHASE_DATA JSON) by purchase token. */
    protected final Map<String, JSONObject> owned = new LinkedHashMap<>();

    public InAppBillingService() {
        try (InputStream in = InAppBillingService.class.getResourceAsStream("products.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray list = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject product = list.getJSONObject(i);
                products.put(product.getString("productId"), product);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("products.json", e);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the library's API version
        String packageName = data.readString();
        Object answer;
        switch (code) {
            case IS_BILLING_SUPPORTED:
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS:
                answer = OK;
                break;
            case GET_SKU_DETAILS_EXTRA_PARAMS:
                data.readString(); // product type
                answer = productDetails(packageName, readBundle(data).getStringArrayList("ITEM_ID_LIST"));
                break;
            case GET_PURCHASES:
            case GET_PURCHASES_EXTRA_PARAMS:
                answer = purchases();
                break;
            case GET_BUY_INTENT:
            case GET_BUY_INTENT_EXTRA_PARAMS:
                answer = buy(data.readString());
                break;
            case CONSUME_PURCHASE:
                answer = consume(data.readString()).getInt("RESPONSE_CODE");
                break;
            case CONSUME_PURCHASE_EXTRA_PARAMS:
                answer = consume(data.readString());
                break;
            case ACKNOWLEDGE_PURCHASE:
                answer = acknowledge(data.readString());
                break;
            default:
                Log.w(TAG, "call " + code + " is not served");
                return false;
        }
        reply.writeNoException();
        if (answer instanceof Integer) {
            reply.writeInt((Integer) answer);
        } else {
            reply.writeInt(1);
            ((Bundle) answer).writeToParcel(reply, 0);
        }
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", "");
        return bundle;
    }

    private Bundle productDetails(String packageName, ArrayList<String> ids) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String id : ids) {
                JSONObject product = products.get(id);
                if (product == null) continue;
                JSONObject offer = new JSONObject()
                        .put("formattedPrice", product.getString("price"))
                        .put("priceAmountMicros", product.getLong("priceAmountMicros"))
                        .put("priceCurrencyCode", product.getString("currency"))
                        .put("offerIdToken", "offer-" + id);
                details.add(new JSONObject()
                        .put("productId", id)
                        .put("type", "inapp")
                        .put("title", product.getString("title"))
                        .put("name", product.getString("title"))
                        .put("description", "")
                        .put("packageName", packageName)
                        .put("skuDetailsToken", "details-" + id)
                        .put("oneTimePurchaseOfferDetails", offer)
                        .toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "product details: " + details.size() + " of " + ids);
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private synchronized Bundle purchases() {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            items.add(purchase.optString("productId"));
            data.add(purchase.toString());
            signatures.add("");
        }
        Log.i(TAG, "purchases: " + items);
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /** The purchase screen: the player does not pay. */
    protected Bundle buy(String productId) {
        Log.i(TAG, "purchase of " + productId + ": cancelled by the player");
        return response(USER_CANCELED);
    }

    private synchronized Bundle consume(String token) {
        boolean known = owned.remove(token) != null;
        Log.i(TAG, "consume " + token + ": " + (known ? "done" : "not owned"));
        return response(known ? OK : ITEM_NOT_OWNED);
    }

    private synchronized Bundle acknowledge(String token) {
        JSONObject purchase = owned.get(token);
        Log.i(TAG, "acknowledge " + token + ": " + (purchase != null ? "done" : "not owned"));
        if (purchase == null) return response(ITEM_NOT_OWNED);
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response(OK);
    }
}
