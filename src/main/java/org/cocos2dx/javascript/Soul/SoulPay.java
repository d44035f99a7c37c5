/*
 * Drives Google Play Billing for one-time in-app products through a shared singleton. init builds
 * the BillingClient and connects; once setup reports OK, the product ids given to getGoodsInfo are
 * queried and their details cached in _goodsMap. payItem records the wanted product and queries
 * owned purchases; each owned purchase is consumed before the purchase flow is launched. Purchase
 * updates are reported to the script side, and unacknowledged purchases go to SoulPayVerify after
 * their token is registered in mVerifyGoods. A successful verification consumes the token, and the
 * consume callback emits the final success event; rest clears the current product after each
 * terminal outcome.
 */
package org.cocos2dx.javascript.Soul;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SoulPay
        implements VerifyEventListener,
        PurchasesUpdatedListener,
        ProductDetailsResponseListener,
        BillingClientStateListener  ,
        PurchasesResponseListener

{
    public static String TAG = "SoulPay";
    // 单例对象
    private static SoulPay mInstace;
    /**
     * Product details keyed by product id. It is filled by onProductDetailsResponse and never
     * cleared, and payItem, getPrice and handlePurchase all depend on it.
     */
    private  HashMap<String, ProductDetails> _goodsMap;
    // 订单列表
    private  HashMap<String, Bundle> mVerifyGoods;
    private  BillingClient billingClient;
    /**
     * Ids requested before the connection was ready. Only the latest list is kept, and
     * onBillingSetupFinished replays it.
     */
    private  List<String> _products;
    /**
     * Starts at a value other than OK, so isConnection stays false until onBillingSetupFinished
     * stores the real code.
     */
    private  int _bResponseCode                         = -100;
    /**
     * Product whose purchase is in progress; an empty string means none, and
     * onQueryPurchasesResponse checks this before launching a flow.
     */
    private String mCurPayShopName                      = "";
    /**
     * Type passed by the last onVerifySuc. handlePurchase reports it before the current purchase
     * is verified, so it carries the previous value (0 at first).
     */
    private int purchaseType                            = 0;

    /**
     * Result listener for consumeAsync. On OK it looks the token up in mVerifyGoods, so a token
     * without an entry produces no success event. On any other code nothing is reported and the
     * current product is not reset.
     */
    private  ConsumeResponseListener acknowledgePurchaseResponseListener = (billingResult, purchaseToken) -> {
        Log.e(SoulPay.class.getName(),"ConsumeResponseListener: "+purchaseToken + "   " + billingResult.getResponseCode() );
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && mVerifyGoods.containsKey( purchaseToken)) {
            String product =mVerifyGoods.get(purchaseToken).getString("product");
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_SUC", product);

            FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent("Purchase",  new Bundle());

            rest();
        }
    };

    public SoulPay(){}

    /**
     * The billing callbacks write state through mInstace, so init is expected to run on the
     * instance returned here.
     */
    public static SoulPay getInstance() {
        if (mInstace == null) {
            mInstace = new SoulPay();
            return mInstace;
        } else {
            return mInstace;
        }
    }

    /**
     * Acknowledges the token rather than consuming it; orderId is not used. The success path reads
     * mVerifyGoods.get(token), so the token must already be registered by handlerPayverify or
     * onQueryPurchasesResponse.
     */
    private void subsConsume(String token,String orderId) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(token)
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams,  billingResult -> {
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                String product =mVerifyGoods.get(token).getString("product");
                SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_SUC", product);
                FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).logEvent("Purchase",  new Bundle());
                rest();
            }
        });
    }

    /**
     * Must follow init, which creates billingClient. The setup result comes back in
     * onBillingSetupFinished.
     */
    public void connection() {
        Log.e("SoulPay","是否准备完成 " +billingClient.isReady());
        billingClient.startConnection(this);
    }

    /**
     * Consuming a one-time product lets Play sell it again. The outcome is handled by
     * acknowledgePurchaseResponseListener, and orderId is only logged.
     */
    public void consume(String token,String orderId){
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        billingClient.consumeAsync(consumeParams, acknowledgePurchaseResponseListener);
        Log.e(SoulPay.class.getName(),"consume: "+token + "   " + orderId);
    }

    public void getGoodsInfo(List<String> ids) {
        // When not connected, the ids are only stored and the query runs after setup succeeds.
        // Every id is queried as an INAPP product, and results arrive in onProductDetailsResponse.
        if(isConnection()) {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for( int i = 0; i <ids.size(); i ++){
                products.add((QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(ids.get(i))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()));
            }
            QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(products)
                    .build();
            billingClient.queryProductDetailsAsync(productDetailsParams, this);
        }
        else{
            _products = ids;
        }
    }

    public String getPrice(String product) {
        // Returns the store-formatted price, or ??? until the product's details have loaded.
        if(_goodsMap.containsKey(product)) {
            return _goodsMap.get(product).getOneTimePurchaseOfferDetails().getFormattedPrice();
        }
        else
            return  "???";
    }

    void handlePurchase(Purchase purchase) {
        // Reports the result of every update, success or not. The first product id must already be
        // in _goodsMap, because its offer details are read without a check.
        if(purchase.getProducts().size() > 0) {
            String productId = purchase.getProducts().get(0);

            ProductDetails.OneTimePurchaseOfferDetails offerDetails = _goodsMap
                    .get(productId)
                    .getOneTimePurchaseOfferDetails();
            // Play gives prices in micros; for example, 1990000 becomes 1.99.
            double prise = offerDetails.getPriceAmountMicros() / 1000000d;
            String currency = offerDetails.getPriceCurrencyCode();
            String price = offerDetails.getFormattedPrice();

            // 商品id#订单id#订单类型#订单价格#币种#支付状态#格式化价格
            String prams = String.format("%s#%s#%s#%s#%s#%s#%s",
                    productId,
                    purchase.getOrderId(),
                    purchaseType,
                    prise,
                    currency,
                    purchase.getPurchaseState(),
                    price);
            // For example, product gem, order o1, type 0, price 1.99, currency USD, state s and
            // formatted price $1.99 yield gem#o1#0#1.99#USD#s#$1.99.
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_RESULT", prams);
        }

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // 支付成功！
            String productId =  purchase.getProducts().get(0);
            // A purchase that is already acknowledged is reported as a success at once, without
            // verification or consumption.
            if(purchase.isAcknowledged()) {
                SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_SUC", productId);
                rest();
            }
            else {
                // 计算价格
                double prise = _goodsMap
                        .get(productId)
                        .getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000d;
                // Price and currency are recomputed here and passed to verification together with
                // the token and order id.
                String currency = _goodsMap.get(productId).getOneTimePurchaseOfferDetails().getPriceCurrencyCode();

                //! 验证支付凭证
                handlerPayverify(purchase.getPurchaseToken(), productId, purchase.getOrderId(), prise, currency);
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.e("SoulPay", "handlePurchase: " + "未完成支付" );
            // A pending payment reports the current product but does not call rest, so
            // mCurPayShopName stays set until a later outcome.
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_PENDING", mCurPayShopName);
        } else {
            // 支付失败！
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_FAIL", mCurPayShopName);
            // Any other state reports failure and clears the current product.
            rest();
            Log.e("SoulPay", "handlePurchase: " + "物品处理 " + purchase.getPurchaseState());
        }
    }

    void handlerPayverify(String token, String product, String orderId, double prise, String currency){
        Bundle date = new Bundle();
        date.putString("product", product);
        date.putString("orderId", orderId);
        // The token is registered before verification starts, so the consume listener can find the
        // product when its callback arrives.
        mVerifyGoods.put(token, date);

        Runnable run = () -> SoulPayVerify.getInstance().addValue(
                token,
                product,
                prise,
                currency
        );
        // Verification runs on its own thread, and its outcome returns through onVerifySuc or
        // onVerifyFail.
        new Thread(run).start(); //运行线程
        Log.w("SoulPay", "支付验证: " + token  + " " + product );
    }

    public void init() {
        // The maps are created before the client so that callbacks arriving after connection()
        // find them. setEventVerify makes this object the receiver of verification results.
        _goodsMap = new HashMap<>();
        mVerifyGoods = new HashMap<>();
        SoulPayVerify.getInstance().setEventVerify(this);


        // 设置待购信息
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build();
        // Pending purchases must be enabled for one-time products, or no PENDING state reaches
        // handlePurchase.
        billingClient = BillingClient.newBuilder(Cocos2dxHelper.getActivity())
                .setListener(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .build();

        connection();
    }

    public boolean isCanPay() {
        // True once at least one product's details have loaded; the connection state is not
        // checked.
        return !_goodsMap.isEmpty();
    }
    public boolean isConnection() {
        return _bResponseCode == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; _bResponseCode keeps its last value, and no reconnect is attempted here.
        Log.e("SoulPay","谷歌支付链接断开");
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // State is written through the singleton rather than this. A stored id list is queried as
        // soon as setup succeeds.
        mInstace._bResponseCode = billingResult.getResponseCode();
        if (mInstace._bResponseCode == BillingClient.BillingResponseCode.OK) {
            // 连接成功
            Log.e("SoulPay","onBillingSetupFinished: " + "谷歌支付链接成功" );
            if(mInstace._products != null && !mInstace._products.isEmpty()) {
                mInstace.getGoodsInfo(mInstace._products);
            }
        }
        else {
            Log.e("SoulPay", "getResponseCode: " + mInstace._bResponseCode);
        }
    }

    @Override
    public void onProductDetailsResponse(
            @NonNull BillingResult billingResult,
            @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<ProductDetails> subProductDetailsList = queryProductDetailsResult.getProductDetailsList();
            Log.d(TAG, "Subscription products query successful. Count: " + subProductDetailsList.size());
            for(int i = 0; i< subProductDetailsList.size(); i ++) {
                String product = subProductDetailsList.get(i).getProductId();
                // Entries are keyed by product id, so a repeated query overwrites their details
                // while earlier products stay cached.
                mInstace._goodsMap.put(product, subProductDetailsList.get(i));
            }
            Log.e("SoulPay", (subProductDetailsList.isEmpty() ? "拉取失败" : "拉取成功"));
        } else {
            Log.e(TAG, "Failed to query subscription products: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // An OK result with a null list falls through to the last branch and is treated like any
        // other failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            Log.d(TAG, "Purchases updated successfully. Count: " + list.size());
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 用户取消了购买操作
            // 上报 取消事件
            Log.d(TAG, "Purchase canceled by user");
            // Cancellation, an already owned item and every other error all send the same cancel
            // event with the current product and then reset it.
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_CANCEL", mCurPayShopName);
            rest();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // 用户已经拥有该商品
            Log.d(TAG, "Item already owned");
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_CANCEL", mCurPayShopName);
            rest();
        } else {
            // 其他错误，记录错误信息
            Log.e(TAG, "Purchase failed. Response code: " + billingResult.getResponseCode()
                            + ", Debug message: " + billingResult.getDebugMessage());
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_CANCEL", mCurPayShopName);
            rest();
        }
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // On a non-OK result nothing happens and mCurPayShopName stays set. On OK, each owned
        // purchase is registered and consumed; the consumes finish asynchronously, so the flow
        // below launches without waiting for them.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for(Purchase purchase : list) {
                String product = purchase.getProducts().get(0);
                Bundle date = new Bundle();
                date.putString("product", product);
                date.putString("orderId", purchase.getOrderId());
                mVerifyGoods.put(purchase.getPurchaseToken(), date);
                consume(purchase.getPurchaseToken(), purchase.getOrderId());
            }
            if (! mCurPayShopName.isEmpty()) {
                // Details come from the cache filled through getGoodsInfo; payItem has already
                // checked that the product is there.
                ProductDetails productDetails = mInstace._goodsMap.get(mCurPayShopName);
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList
                        = new ArrayList<BillingFlowParams.ProductDetailsParams>();
                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();

                billingClient.launchBillingFlow(Cocos2dxHelper.getActivity(), billingFlowParams);
            }
        }
    }

    @Override
    public void onVerifyFail(String tk, String product) {
        // Reports failure with the product passed back by the verifier and clears the current
        // product; the token stays in mVerifyGoods.
        SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_FAIL", product);
        rest();
        Log.e("SoulPay", "验证失败: " + tk);
    }

    @Override
    public void onVerifySuc(String tk, String product, String orderId, int t) {
        // The type is stored for later result reports. The token is then consumed, and the consume
        // listener emits the success event.
        this.purchaseType = t;

        verifyConsume(tk, product, orderId);
    }

    public void payItem(String product) {
        // A product that is unknown or not yet loaded is ignored with only a log, so no event
        // reaches the script side.
        if(! mInstace._goodsMap.containsKey(product)) {
            Log.e(TAG, "商品不存在" + product );
            return;
        }
        mCurPayShopName = product;
        // The purchase flow starts from onQueryPurchasesResponse, after the owned purchases have
        // been consumed.
        queryMakeOder();
    }

    public void queryHistoryOder(boolean bSendEvent) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();
        // Only lists owned INAPP purchases and changes nothing. For example, owned products A and
        // B give A&B, which is sent only if bSendEvent is true and the list is non-empty.
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            Log.i("SoulPay","processPurchases: " + purchases.size() + " purchase(s)");
            String values = "";
            for (int i = 0; i < purchases.size(); i ++) {
                Purchase purchase = purchases.get(i);
                if(purchase.getProducts().size() == 0) {
                    continue;
                }
                String product = purchase.getProducts().get(0);
                values = values + (i != purchases.size() -1 ? product + "&" : product );
                Log.i("SoulPay "," 商品ID: " + purchase.getProducts().get(0) + " 数量: " + purchase.getQuantity());
            }
            if(values.length()> 0 && bSendEvent)
            {
                SDKWrapper.getInstance().event("SOUL_SDK_PAY_RESUME_ITEM", values);
            }
        });
    }

    public void queryMakeOder() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();
        // Results go to onQueryPurchasesResponse, which both consumes owned purchases and launches
        // the flow for mCurPayShopName.
        billingClient.queryPurchasesAsync(queryPurchasesParams, this);
    }
    void rest(){
        // Called after each terminal outcome so that a new payItem starts with no product in
        // progress.
        mCurPayShopName = "";
        Log.e("SoulPay", "恢复状态");
    }

    public void verifyConsume(String token, String product, String orderId){
        // Delegates to consume, where orderId is only logged; product is not used.
        consume(token, orderId);
    }
}
