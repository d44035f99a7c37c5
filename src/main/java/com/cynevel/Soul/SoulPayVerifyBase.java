/*
 * Keeps a persistent queue of in-app purchases awaiting verification and works through it one
 * entry at a time. Entries live in mPayList, keyed by purchase token, and are saved to Cocos2dx
 * local storage after each change. mVerifyState marks a verification in progress, so nextVerify
 * never starts a second one. startVerify here only reads and logs the entry; the outcome comes
 * back through setVerifySuccess or setVerifyFail, each of which clears the busy flag and moves on.
 * Failures are retried after growing delays, with the entry held in mFailDelayList meanwhile, and
 * the listener hears of success or final failure.
 */
package com.cynevel.Soul;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONException;
import org.json.JSONObject;

public class SoulPayVerifyBase {

    protected JSONObject mPayList;
    protected JSONObject mFailDelayList = new JSONObject();
    protected final String WAIT_DATA_SAVE_KEY = "PAY_VERIFY_YF";
    protected final String FAIL_DELAY_WAIT_DATA_SAVE_KEY = "FAIL_DELAY_WAIT_DATA_SAVE_KEY";
    protected Boolean mVerifyState = false;
    protected SoulPayVerifyEventListener mEventListener;
    /**
     * Retry delays in seconds, indexed by the entry's failCount before the new failure is counted.
     */
    protected final Integer[] reVerifyDelayTime = {60, 120, 240, 480, 960};

    private void nextVerify() {
        if (mVerifyState) {
            return;
        }
        // Takes whichever key the JSONObject iterator yields first; entries are not ordered by
        // purchase time.
        Iterator<String> it = mPayList.keys();
        if (!it.hasNext()) {
            return;
        }
        String key = it.next();
        try {
            startVerify(key, (JSONObject) mPayList.getJSONObject(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addValue(ProductDetails details, Purchase purchase) {
        // Only the first product of the purchase is recorded.
        String productId = purchase.getProducts().get(0);
        String orderId = purchase.getOrderId();
        String sign = purchase.getPurchaseToken();
        long purchaseTime = purchase.getPurchaseTime();
        String skuType = details.getProductType();
        String skuJson = details.getProductId();
        String price = null;
        long priceAmountMicros = 0;
        String priceCurrencyCode = null;

        // Price fields are filled only for one-time products. For other types they stay null and
        // 0, and JSONObject.put with a null value leaves those keys out.
        if (BillingClient.ProductType.INAPP.equals(skuType)) {
            price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            priceAmountMicros = details.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            priceCurrencyCode = details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        }
        String signature = purchase.getSignature();
        JSONObject obj = new JSONObject();
        try {
            obj.put("productId", productId);
            obj.put("orderId", orderId);
            obj.put("purchaseTime", purchaseTime);
            obj.put("skuType", skuType);
            obj.put("sku", skuJson);
            obj.put("price", price);
            obj.put("priceAmountMicros", priceAmountMicros);
            obj.put("priceCurrencyCode", priceCurrencyCode);
            obj.put("signature", signature);
            obj.put("failCount", 0);
            // Entries are keyed by purchase token, so adding the same purchase again replaces its
            // entry and resets failCount to 0.
            mPayList.put(sign,obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        savePayListData();
        Log.d("SoulPayYFVerify", "添加验证:" + sign + "  " + skuJson);
        nextVerify();
    }

    public void init() {
        String listStr = Cocos2dxLocalStorage.getItem(WAIT_DATA_SAVE_KEY);
        if (listStr != null) {
            try {
                mPayList = new JSONObject(listStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            mPayList = new JSONObject();
        }

        // Entries that were waiting out a retry delay when the app stopped are merged back into
        // the main queue here, so they are tried again at once rather than after their delay.
        listStr = Cocos2dxLocalStorage.getItem(FAIL_DELAY_WAIT_DATA_SAVE_KEY);
        if (listStr != null) {
            try {
                JSONObject delayList = new JSONObject(listStr);
                Iterator<String> it = delayList.keys();
                while (it.hasNext()){
                    String key = it.next();
                    mPayList.put(key,delayList.getJSONObject(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        nextVerify();
    }

    public void savePayListData() {
        Cocos2dxLocalStorage.setItem(WAIT_DATA_SAVE_KEY, mPayList.toString());
    }

    public void setEventVerify(SoulPayVerifyEventListener listener) {
        mEventListener = listener;
    }

    public void startVerify(String key, JSONObject value) {
        // The busy flag stays set until setVerifySuccess or setVerifyFail is called, and until
        // then nextVerify does nothing.
        mVerifyState = true;
        try {
            String order = value.getString("orderId");
            long purchaseTime = value.getLong("purchaseTime");
            String skuType = value.getString("skuType");
            String sku = value.getString("sku");
            String price = value.getString("price");
            long priceAmountMicros = value.getLong("priceAmountMicros");
            String priceCurrencyCode = value.getString("priceCurrencyCode");
            String sign = value.getString("signature");

            Log.w("SoulPayVerifyBase", "开始验证:" + key + "  " + sku);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setVerifySuccess(String key) {
        mVerifyState = false;
        // An unknown key, such as one already settled, only advances the queue.
        if (!mPayList.has(key)) {
            nextVerify();
            return;
        }

        String sku = null;
        String order = null;
        String skuType = null;
        try {
            JSONObject obj = mPayList.getJSONObject(key);
            sku = obj.getString("productId");
            order = obj.getString("orderId");
            skuType = obj.getString("skuType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The entry is removed and the queue saved before the listener runs, so the saved queue no
        // longer holds it by then.
        mPayList.remove(key);
        savePayListData();
        // The listener fires only when productId was read, and the sku it receives is that
        // productId field.
        if (sku != null) {
            if (this.mEventListener != null) {
                this.mEventListener.onSoulPayVerifySuc(key, sku, order,skuType);
            }
        }
        nextVerify();
    }

    // 返回 1：已安排延迟重新验证
    // 返回 0：其他情况（包括重试次数用尽、通知验证失败）
    public Integer setVerifyFail(String key) {
        mVerifyState = false;
        if (!mPayList.has(key)) {
            nextVerify();
            return 0;
        }

        try {
            JSONObject obj = (JSONObject) mPayList.get(key);
            // The entry leaves the main queue at once, whichever branch follows.
            mPayList.remove(key);
            savePayListData();
            int failCount = obj.getInt("failCount");
            // With five delays, failCount values 0 to 3 schedule a retry: the first failure waits
            // 60 seconds and stores failCount 1, and the fourth waits 480 seconds and stores 4.
            // The fifth failure, at failCount 4, reaches the else branch and reports final
            // failure, and the entry is not put back.
            if (failCount < reVerifyDelayTime.length - 1) {
                Integer delay = reVerifyDelayTime[failCount];
                obj.put("failCount", failCount + 1);
                mFailDelayList.put(key,obj);
                // Saving the delay list lets init restore this entry if the app closes before the
                // delay ends.
                Cocos2dxLocalStorage.setItem(FAIL_DELAY_WAIT_DATA_SAVE_KEY, mFailDelayList.toString());
                // A Handler built with no arguments binds to the Looper of the thread calling
                // setVerifyFail, so that thread needs a Looper.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        mFailDelayList.remove(key);
                        Cocos2dxLocalStorage.setItem(FAIL_DELAY_WAIT_DATA_SAVE_KEY, mFailDelayList.toString());
                        try {
                            mPayList.put(key,obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        nextVerify();
                    }
                },delay * 1000);
                // The queue carries on with other entries while this one waits.
                nextVerify();
                return 1;
            } else if (failCount >= reVerifyDelayTime.length - 1) {
                String skuJson = obj.getString("productId");
                if (skuJson != null) {
                    if (this.mEventListener != null) {
                        this.mEventListener.onSoulPayVerifyFail(key, skuJson);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        nextVerify();
        return 0;
    }
}
