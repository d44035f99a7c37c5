/*
 * Reports Play purchases to the SDKX service at most once for each order id. It keeps a persistent
 * per-order flag in private SharedPreferences. startVerify parses the purchase JSON, claims the
 * order id, and builds an SDKX Purchase. It always calls setVerifySuccess at the end, even when
 * the report is skipped or fails.
 */
package com.cynevel.Soul.sdkx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.ixtafen.sdkx.SdkxKt;
import com.cynevel.Soul.SoulPayVerifyBase;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class SoulSdkxPayVerify extends SoulPayVerifyBase{

  @Override
  public void init() {
    mPayList = new JSONObject();
  }

  @Override
  public void startVerify(String orderId, JSONObject purchaseData) {
    mVerifyState = true;
    try {
      String order = purchaseData.getString("orderId");
      long purchaseTime = purchaseData.getLong("purchaseTime");
      String skuType = purchaseData.getString("skuType");
      String productId = purchaseData.getString("sku");
      String amount = purchaseData.getString("price");
      long priceAmountMicros = purchaseData.getLong("priceAmountMicros");
      String priceCurrencyCode = purchaseData.getString("priceCurrencyCode");
      // The claim happens after all fields parse, so a JSONException leaves the order unclaimed.
      // Once claimed, a later failure in verifyPurchase is not retried.
      if (!claimReportAttempt(orderId)) {
        return;
      }
      Log.w("SoulSdkxPayVerify", "提交支付统计: " + productId);
      // Any sku type other than "inapp" is treated as a subscription.
      com.ixtafen.sdkx.Purchase.Type type = skuType.equals("inapp") ? com.ixtafen.sdkx.Purchase.Type.INAPP : com.ixtafen.sdkx.Purchase.Type.SUBS;
      com.ixtafen.sdkx.Purchase purchase = new com.ixtafen.sdkx.Purchase(productId, type, amount, priceAmountMicros, priceCurrencyCode, order, orderId, purchaseTime);
      SdkxKt.getSdkX().verifyPurchase(purchase);
    } catch (JSONException e){
      e.printStackTrace();
    } catch (RuntimeException e) {
      Log.e("SoulSdkxPayVerify", "SDKX payment report failed after marking attempted", e);
    } finally {
      // The finally block runs on every path, including the early return when the order is already
      // claimed.
      setVerifySuccess(orderId);
    }
  }

  @Override
  public synchronized void addValue(ProductDetails details, Purchase purchase) {
    super.addValue(details, purchase);
  }

  @Override
  public void savePayListData() {

  }

  /**
   * The class-level lock stops two calls for the same order from both passing the contains check.
   * commit() writes synchronously, and if it fails the report is skipped, not sent without a
   * record.
   */
  private static synchronized boolean claimReportAttempt(String orderId) {
    SharedPreferences preferences = Cocos2dxHelper.getActivity()
      .getSharedPreferences("soul_payment_report_attempts", Context.MODE_PRIVATE);
    if (preferences.contains(orderId)) {
      return false;
    }
    if (!preferences.edit().putBoolean(orderId, true).commit()) {
      Log.e("SoulSdkxPayVerify", "Cannot persist payment report attempt; report skipped");
      return false;
    }
    return true;
  }
}
