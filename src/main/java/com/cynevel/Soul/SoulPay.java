/*
 * Runs Google Play one-time in-app purchases for a Cocos2d-x game and reports each step to the
 * game as named events through SDKWrapper. init() builds the BillingClient and connects. Product
 * IDs requested before setup finishes are cached and fetched once it succeeds. A purchase goes
 * payItem, owned-purchase query, onQueryPurchasesResponse, refreshProductAndPay,
 * onRefreshedProductDetails, launchPurchase, then onPurchasesUpdated. Purchased items go to the
 * game as a receipt event; its reply in finishPaymentDelivery starts a consume, and a successful
 * consume reports delivery, with token-keyed concurrent collections keeping each token from being
 * delivered or consumed twice.
 */
package com.cynevel.Soul;

import android.app.Activity;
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
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixtafen.lib.billing.utils.IxtafenBillingUtils;
import com.ixtafen.sdkx.SdkxKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynevel.Soul.sdkx.SoulSdkxPayVerify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PayRequest;
import unnamed.PurchaseRecord;

/**
 * 谷歌支付管理器
 */
public class SoulPay implements PurchasesUpdatedListener, ProductDetailsResponseListener, BillingClientStateListener, PurchasesResponseListener {
    public static String TAG = "SoulPay";
    /**
     * Prepended to the purchase token in the receipt's transactionId; finishPaymentDelivery strips
     * it by length, so "native:abc" yields the token "abc".
     */
    private static final String RECEIPT_PREFIX = "native:";
    private BillingClient billingClient;
    /**
     * Lazily created shared instance; the billing callbacks also read state through this field
     * rather than this.
     */
    private static SoulPay mInstace;

    /**
     * Stays at -100 until onBillingSetupFinished stores the setup response code; getGoodsInfo also
     * treats a stored OK as connected.
     */
    private int _bResponseCode = -100;              //google 支付初始化连接结果
    /**
     * IDs requested while not connected; onBillingSetupFinished takes them, nulls this field and
     * queries them.
     */
    private List<String> _products;                 //拉取商品列表
    /**
     * Product details keyed by product ID, filled by onProductDetailsResponse and replaced by
     * onRefreshedProductDetails before a launch; null until init runs.
     */
    private HashMap<String, ProductDetails> _goodsMap;  //获得的商品信息

    /**
     * Product name put into pending and fail events from handlePurchase; rest() empties it.
     */
    private String mCurPayShopName = "";             //当前购买商品

    //购买确认机制 - 使用线程安全的集合
    private final ConcurrentHashMap<String, PurchaseRecord> mVerifyGoods = new ConcurrentHashMap<>();

    //消耗状态管理
    private final Set<String> processingTokens = ConcurrentHashMap.newKeySet();
    /**
     * Tokens already reported as delivered; handSoulPaySuc adds to it and skips a token whose add
     * returns false, so success is reported at most once per token.
     */
    private final Set<String> deliveredTokens = ConcurrentHashMap.newKeySet();
    /**
     * Maps a token to the Object of its in-flight consume; the callback removes only with
     * remove(token, object), so a stale callback cannot clear a newer attempt for the same token.
     */
    private final ConcurrentHashMap<String, Object> consumeAttempts = new ConcurrentHashMap<>();

    /**
     * The one purchase in flight; every async step compares its own request to this field and
     * drops callbacks for any other, and it is nulled on failure or when a returned purchase
     * contains its product.
     */
    private PayRequest mPayRequest;

    /**
     * Created in init; handSoulPaySuc passes it product details and the purchase on a background
     * thread.
     */
    private SoulSdkxPayVerify soulPayVerify = null;
    /**
     * Passed with the product ID to checkSign in payItem.
     */
    private String[] signArray = new String[]{"Qd9JyoZX5wG7KfWeva5yNuteAQo=", "Cc1oyogKfpbYXTkHbJSGrbYK1S8=", "lOVfjuEJ2Sp/sFcXldqPWlEsntA="};


    /**
     * Creates the instance on first call without locking.
     */
    public static SoulPay getInstance() {
        if (mInstace == null) {
            mInstace = new SoulPay();
        }
        return mInstace;
    }

    /**
     * Must run before isCanPay, getPrice, connection or getGoodsInfo's cache path, which read
     * fields set here. The client registers this object as its purchases listener, so launched
     * flows and history queries both end in onPurchasesUpdated, and pending purchases are enabled
     * for one-time products and prepaid plans.
     */
    public void init() {
        mPayRequest = null;
        mCurPayShopName = "";
        _goodsMap = new HashMap<>();
        soulPayVerify = new SoulSdkxPayVerify();
        soulPayVerify.init();
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build();
        billingClient = BillingClient.newBuilder(Cocos2dxHelper.getActivity())
                .setListener(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .enableAutoServiceReconnection()
                .build();
        connection();
    }

    /**
     * True once at least one product's details have been stored.
     */
    public boolean isCanPay() {
        return !_goodsMap.isEmpty();
    }

    /**
     * The connection result arrives in onBillingSetupFinished.
     */
    public void connection() {
        Log.e(TAG, "是否准备完成 " + billingClient.isReady());
        billingClient.startConnection(this);
    }

    public boolean isConnection() {
        return billingClient != null && billingClient.isReady();
    }

    public void getGoodsInfo(List<String> goodsId) {
        // When connected, all IDs are queried as INAPP and answered in onProductDetailsResponse;
        // otherwise the list is kept and a later disconnected call replaces the earlier list.
        if (billingClient != null && (isConnection() || _bResponseCode == BillingClient.BillingResponseCode.OK)) {
            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (int i = 0; i < goodsId.size(); i++) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).setProductId(goodsId.get(i)).build();
                products.add(product);
            }
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
        } else {
            _products = goodsId;
        }
    }

    public String getPrice(String goodsName) {
        // Returns the one-time offer's formatted price for a loaded product, or "???" when its
        // details have not arrived.
        if (_goodsMap.containsKey(goodsName)) {
            return _goodsMap.get(goodsName).getOneTimePurchaseOfferDetails().getFormattedPrice();
        } else {
            return "???";
        }
    }

    // 先查询已有订单，再拉起支付
    public void payItem(String goodsId) {
        // A second call while a request is active is ignored without any event.
        if (mPayRequest != null) {
            Log.w(TAG, "Purchase already in progress");
            return;
        }
        // A false result returns silently, before mPayRequest is set.
        if (!IxtafenBillingUtils.checkSign(Cocos2dxHelper.getActivity(), goodsId, signArray)) {
            return;
        }
        mCurPayShopName = goodsId;
        ProductDetails details = _goodsMap.get(goodsId);
        // The offer shown now is kept in the request and compared field by field with a freshly
        // fetched offer before launching.
        ProductDetails.OneTimePurchaseOfferDetails requestedOffer = details == null ? null
                : details.getOneTimePurchaseOfferDetails();
        PayRequest request = new PayRequest(goodsId, requestedOffer);
        // Stored before the checks below because finishPayFailure ignores any request that is not
        // mPayRequest and would otherwise send no event.
        mPayRequest = request;
        if (requestedOffer == null) {
            finishPayFailure(request, "prepare",
                    billingFailure(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                            "Displayed product is unavailable"));
            return;
        }
        if (billingClient == null) {
            finishPayFailure(request, "prepare",
                    billingFailure(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                            "Billing client is unavailable"));
            return;
        }
        // Owned purchases are queried first so an earlier unconsumed purchase of the same product
        // is processed instead of being bought again.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(params,
                (billingResult, purchases) -> onQueryPurchasesResponse(request, billingResult, purchases));
    }

    // 查询历史订单，可选择通知游戏恢复商品
    public void queryHistoryOder(boolean notify) {
        // Does nothing before init has built the client.
        if (billingClient == null) return;

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params,
                (billingResult, purchases) -> onHistoryPurchases(notify, billingResult, purchases));
    }

    private static void onHistoryPurchases(boolean notify, BillingResult result, List<Purchase> purchases) {
        // Joins the first product ID of each purchase with "&", so owned "gem1" and "gem2" give
        // "gem1&gem2"; the resume event is sent only when notify is set and the string is
        // non-empty, and no purchase state changes.
        Log.i(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
        String productIds = "";
        for (int i = 0; i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (purchase.getProducts().size() != 0) {
                String productId = purchase.getProducts().get(0);
                if (productIds.length() > 0) {
                    productIds = productIds + "&";
                }
                productIds = productIds + productId;
                Log.i(TAG, " 商品ID: " + purchase.getProducts().get(0) + " 数量: " + purchase.getQuantity());
            }
        }
        if (productIds.length() > 0 && notify) {
            SDKWrapper.getInstance().event("SOUL_SDK_PAY_RESUME_ITEM", productIds);
        }
    }

    // 处理补单，支持重复调用
    public void queryMakeOder() {
        // Can be called repeatedly: tokens that have a record but no consume in flight lose their
        // processing mark, so handlePurchase will resend their receipts when the query results
        // arrive in onQueryPurchasesResponse with no request.
        if (billingClient == null) return;

        // 清理状态
        for (String key : mVerifyGoods.keySet()) {
            if (!consumeAttempts.containsKey(key)) {
                processingTokens.remove(key);
            }
        }

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params, this);
    }

    // 消耗一次性商品，同一个 token 只发起一次
    public void consume(String purchaseToken, String orderId) {
        // putIfAbsent allows one consume per token at a time; the same attempt object goes to the
        // callback so only it can clear its own entry.
        Object attempt = new Object();
        Object existing = consumeAttempts.putIfAbsent(purchaseToken, attempt);
        if (existing != null) return;

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(consumeParams,
                (billingResult, token) -> handleConsumeResult(attempt, billingResult, token));
        Log.e(TAG, "consume requested");
    }

    public void handlePurchase(Purchase purchase) {
        // Only PURCHASED items move toward delivery; PENDING sends a pending event and leaves
        // state unchanged, and any other state sends a fail event and clears the current product
        // name.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            String purchaseToken = purchase.getPurchaseToken();

            // 避免重复处理
            if (purchase.getProducts().isEmpty()
                    || deliveredTokens.contains(purchaseToken)
                    || consumeAttempts.containsKey(purchaseToken)
                    || !processingTokens.add(purchaseToken)) {
                return;
            }

            // processingTokens.add in the guard both tests and claims the token, so of two
            // concurrent calls only one reaches the receipt step.
            preparePaymentReceipt(purchase);
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.e(TAG, "handlePurchase: 未完成支付");
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_PENDING", mCurPayShopName);
        } else {
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_FAIL", mCurPayShopName);
            rest();
            Log.e(TAG, "handlePurchase: 物品处理 " + purchase.getPurchaseState());
        }
    }

    public void finishPaymentDelivery(String productData) {
        // Reads the game's reply, e.g. {"transactionId":"native:tok","completed":true} gives token
        // "tok". Completed marks the record acknowledged and consumes it; not completed drops the
        // processing mark unless a consume is in flight, letting a later queryMakeOder resend the
        // receipt.
        try {
            JSONObject json = new JSONObject(productData);
            String token = json.getString("transactionId").substring(RECEIPT_PREFIX.length());
            if (deliveredTokens.contains(token)) {
                return;
            }
            PurchaseRecord record = mVerifyGoods.get(token);
            // No record means no receipt was prepared in this session; the next purchase query
            // rebuilds it.
            if (record == null) {
                Log.w(TAG, "Payment receipt metadata unavailable; waiting for Google query");
                return;
            }
            if (json.getBoolean("completed")) {
                record.acknowledged = true;
                processingTokens.add(token);
                consume(token, record.purchase.getOrderId());
            } else if (!consumeAttempts.containsKey(token)) {
                processingTokens.remove(token);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Invalid payment receipt confirmation", e);
        }
    }

    //=========================内部回调处理====================================
    // 连接状态监听器
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Cached product IDs are fetched only after an OK setup; other codes are just logged.
        mInstace._bResponseCode = billingResult.getResponseCode();
        if (mInstace._bResponseCode == BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "onBillingSetupFinished: 谷歌支付链接成功");
            // 连接成功后拉取之前缓存的商品信息
            if (mInstace._products != null && !mInstace._products.isEmpty()) {
                // The cache is cleared before the call so that getGoodsInfo, now connected,
                // queries instead of caching the same list again.
                List<String> temp = mInstace._products;
                mInstace._products = null;
                mInstace.getGoodsInfo(temp);
            }
        } else {
            Log.e(TAG, "getResponseCode: " + mInstace._bResponseCode);
        }
    }

    // 断开连接回调
    @Override
    public void onBillingServiceDisconnected() {
        Log.e(TAG, "谷歌支付链接断开");
        // A disconnect abandons every in-flight consume: each entry is removed only if it still
        // holds the same attempt, and its token's processing mark is dropped so a later query can
        // retry it.
        for (Map.Entry<String, Object> entry : consumeAttempts.entrySet()) {
            if (consumeAttempts.remove(entry.getKey(), entry.getValue())) {
                processingTokens.remove(entry.getKey());
            }
        }
    }

    // 商品详情查询回调
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult productDetailsResult) {
        // Returned details are merged into _goodsMap; unfetched IDs are only logged and keep any
        // details stored earlier.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            List<ProductDetails> list = productDetailsResult.getProductDetailsList();
            if (list == null || list.isEmpty()) {
                Log.e(TAG, "商品列表为空");
                // 检查是否有未获取的商品信息
                if (!productDetailsResult.getUnfetchedProductList().isEmpty()) {
                    Log.e(TAG, "未获取商品数量: " + productDetailsResult.getUnfetchedProductList().size());
                }
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                String productId = list.get(i).getProductId();
                mInstace._goodsMap.put(productId, list.get(i));
            }
            Log.e(TAG, list.isEmpty() ? "拉取失败" : "拉取成功");
            // 检查是否有未获取的商品信息
            if (!productDetailsResult.getUnfetchedProductList().isEmpty()) {
                Log.e(TAG, "部分商品查询失败: " + productDetailsResult.getUnfetchedProductList().size());
            }
        } else {
            Log.e(TAG, "Failed to query subscription products: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Builds a local BillingResult so failures detected here go through the same reporting as Play
     * results.
     */
    private BillingResult billingFailure(int responseCode, String debugMessage) {
        return BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .setDebugMessage(debugMessage)
                .build();
    }

    private void finishPayFailure(PayRequest request, String stage, BillingResult result) {
        // Null or stale requests are dropped. USER_CANCELED and ITEM_ALREADY_OWNED count as cancel
        // and send the cancel event without an error log; every other code is logged and sends the
        // fail event. Both clear the active request.
        if (request == null) return;
        String shopName = request.productId;
        if (request != mPayRequest) {
            return;
        }
        // A request whose billing flow was not launched yet is not ended by onPurchasesUpdated.
        if ("onPurchasesUpdated".equals(stage) && !request.launched) {
            return;
        }
        int responseCode = result.getResponseCode();
        boolean canceled = responseCode == BillingClient.BillingResponseCode.USER_CANCELED
                || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
        if (!canceled) {
            logPayFailure(shopName, stage, result);
        }
        mPayRequest = null;
        rest();
        String eventName = canceled
                ? "SOUl_SDK_PAY_ITEM_CANCEL" : "SOUl_SDK_PAY_ITEM_FAIL";
        SDKWrapper.getInstance().event(eventName, shopName);
    }

    /**
     * Writes response code, debug message, stage and product to the error log.
     */
    private void logPayFailure(String shopName, String stage, BillingResult result) {
        Log.e(TAG, "Purchase failed. Response code: " + result.getResponseCode()
                + ", Debug message: " + result.getDebugMessage()
                + ", stage: " + stage
                + ", product: " + shopName
                + ", package: com.example.game, version: 3.3.0/30300");
    }

    // 购买回调处理
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        // The active request ends when any returned purchase contains its product. When checkOrder
        // is true every purchase goes through handlePurchase and the receipt handshake; otherwise
        // PURCHASED items are consumed directly, and with no acknowledged record onConsumeResponse
        // reports no delivery.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (mPayRequest != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getProducts().contains(mPayRequest.productId)) {
                        mPayRequest = null;
                        break;
                    }
                }
            }
            Log.d(TAG, "Purchases updated successfully. Count: " + purchases.size());
            if (IxtafenBillingUtils.checkOrder(Cocos2dxHelper.getActivity(), purchases)) {
                // 通知游戏交付，确认一次性商品
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else {
                // 直接消耗一次性商品
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        consume(purchase.getPurchaseToken(), purchase.getOrderId());
                    }
                }
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "Purchase canceled by user");
            finishPayFailure(mPayRequest, "onPurchasesUpdated", result);
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d(TAG, "Item already owned");
            finishPayFailure(mPayRequest, "onPurchasesUpdated", result);
        } else {
            // A failure with no launched flow is logged here because finishPayFailure will drop it
            // silently.
            if (mPayRequest == null || !mPayRequest.launched) {
                logPayFailure("", "onPurchasesUpdatedWithoutActiveFlow", result);
            }
            finishPayFailure(mPayRequest, "onPurchasesUpdated", result);
        }
    }

    // 补单查询回调
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
        // Listener path used by queryMakeOder, with no purchase request attached.
        onQueryPurchasesResponse(null, result, purchases);
    }

    private void onQueryPurchasesResponse(PayRequest request,
                                          BillingResult result,
                                          List<Purchase> purchases) {
        // Stale query results for an older request are ignored.
        if (request != null && request != mPayRequest) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // With no request the name is "", so no purchase matches and owned purchases are just
            // processed.
            String shopName = request == null ? "" : request.productId;
            boolean hasPendingOrder = false;

            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(shopName)
                        && (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING)) {
                    hasPendingOrder = true;
                    break;
                }
            }

            // 先处理可能已经存在的历史订单，再决定是否允许进入付款流程。
            onPurchasesUpdated(result, purchases);
            // Rechecks the request because onPurchasesUpdated above nulls mPayRequest when an
            // owned purchase matches it; only a request still active with no purchased or pending
            // order continues to the details refresh.
            if (request != null && request == mPayRequest && !hasPendingOrder) {
                refreshProductAndPay(request);
            }
            return;
        }
        // A failed query ends an active purchase with a fail event; a restore-only query is just
        // logged.
        if (request != null) {
            finishPayFailure(request, "queryPurchases", result);
            return;
        }
        logPayFailure("", "queryPurchasesRestore", result);
    }

    // 支付前重新拉取商品，报价与展示一致时才拉起支付
    private void onRefreshedProductDetails(PayRequest request,
                                           BillingResult result,
                                           QueryProductDetailsResult productDetails) {
        // A newer or finished request makes this result stale.
        if (request != mPayRequest) {
            return;
        }
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            finishPayFailure(request, "queryProductDetails", result);
            return;
        }

        // The refreshed INAPP offer must match the displayed one on price micros, currency,
        // purchase option ID and offer ID; e.g. shown at 990000 micros and now 1990000 fails with
        // ITEM_UNAVAILABLE, so the user never pays a price they did not see.
        for (ProductDetails details : productDetails.getProductDetailsList()) {
            if (request.productId.equals(details.getProductId())
                    && BillingClient.ProductType.INAPP.equals(
                    details.getProductType())) {
                ProductDetails.OneTimePurchaseOfferDetails offer =
                        details.getOneTimePurchaseOfferDetails();
                ProductDetails.OneTimePurchaseOfferDetails requested =
                        request.offerDetails;
                if (offer == null
                        || offer.getPriceAmountMicros() != requested.getPriceAmountMicros()
                        || !Objects.equals(offer.getPriceCurrencyCode(),
                        requested.getPriceCurrencyCode())
                        || !Objects.equals(offer.getPurchaseOptionId(),
                        requested.getPurchaseOptionId())
                        || !Objects.equals(offer.getOfferId(), requested.getOfferId())) {
                    finishPayFailure(request, "queryProductDetails",
                            billingFailure(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                                    "Displayed offer changed; reload the product before purchasing"));
                    return;
                }
                // The fresh details replace the cached ones so getPrice shows the price that is
                // charged.
                _goodsMap.put(request.productId, details);
                launchPurchase(request, details, offer);
                return;
            }
        }
        // Reached when the response lacks an INAPP entry for the requested ID.
        finishPayFailure(request, "queryProductDetails",
                billingFailure(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                        "Requested product was not returned"));
    }

    private void refreshProductAndPay(PayRequest request) {
        // Queries only the requested product and hands the result, tied to this request, to
        // onRefreshedProductDetails.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(request.productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                .build();
        billingClient.queryProductDetailsAsync(params,
                (billingResult, productDetailsResult) ->
                        onRefreshedProductDetails(request, billingResult, productDetailsResult));
    }

    private void launchPurchase(PayRequest request,
                                ProductDetails details,
                                ProductDetails.OneTimePurchaseOfferDetails offer) {
        // Falls back to a random UUID when the SDK has no unique ID. Both identifiers must be at
        // most 64 characters; the profile adds an 8-character suffix, so a product ID of 57
        // characters or more fails with DEVELOPER_ERROR.
        String account =
                SdkxKt.getSdkX().getUniqueId();
        if (account == null || account.isEmpty()) {
            account = UUID.randomUUID().toString();
        }
        String profile = request.productId + "_" + "ixtafen";
        if (account.length() > 64 || profile.length() > 64) {
            finishPayFailure(request, "buildBillingFlowParams",
                    billingFailure(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                            "Obfuscated identifier exceeds 64 characters"));
            return;
        }

        // The flow needs a live activity; a missing, finishing or destroyed one ends the request.
        Activity activity = Cocos2dxHelper.getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            finishPayFailure(request, "launchBillingFlow",
                    billingFailure(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                            "Purchase activity is unavailable"));
            return;
        }

        BillingFlowParams flowParams;
        try {
            BillingFlowParams.ProductDetailsParams.Builder detailsParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details);
            String offerToken = offer.getOfferToken();
            // An offer token is set only when the offer has a non-empty one.
            if (offerToken != null && !offerToken.isEmpty()) {
                detailsParams.setOfferToken(offerToken);
            }
            flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(
                            detailsParams.build()))
                    .setObfuscatedAccountId(account)
                    .setObfuscatedProfileId(profile)
            .setIsOfferPersonalized(true)
                    .build();

            mCurPayShopName = request.productId;
            // Marked launched before the call so that a failure later delivered to
            // onPurchasesUpdated is accepted by finishPayFailure.
            request.launched = true;
            BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                finishPayFailure(request, "launchBillingFlow", result);
            }
        } catch (IllegalArgumentException e) {
            // The params builders throw IllegalArgumentException on invalid input; that ends the
            // request as a developer error.
            finishPayFailure(request, "buildBillingFlowParams",
                    billingFailure(BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                            "Invalid billing flow parameters"));
        }
    }

    // ===========私有方法===========
    // 交付成功：上报事件并异步记录校验数据
    private void handSoulPaySuc(PurchaseRecord record) {
        // deliveredTokens.add makes success reporting happen once per token. The game gets
        // "productId#orderId", Firebase logs a "Purchase" event with an empty bundle, and
        // verification data is written on a new thread using the verifier read into a local first.
        Purchase purchase = record.purchase;
        if (!deliveredTokens.add(purchase.getPurchaseToken())) {
            return;
        }
        String productId = purchase.getProducts().get(0);
        SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_SUC_EVENT",
                productId + "#" + purchase.getOrderId());

        FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext())
                .logEvent("Purchase", new Bundle());
        SoulSdkxPayVerify verify = soulPayVerify;
        new Thread(() -> verify.addValue(record.productDetails, purchase)).start();
    }

    // 确认购买（不消耗）
    private void subsConsume(String purchaseToken, String orderId) {
        // Acknowledges a purchase without consuming it; the result goes to handleSubsAcknowledged.
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(params,
                billingResult -> handleSubsAcknowledged(purchaseToken, billingResult));
    }

    // 确认购买结果
    private void handleSubsAcknowledged(String purchaseToken, BillingResult result) {
        // On OK the stored record for the token is reported as delivered and the current product
        // name is cleared.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handSoulPaySuc(mVerifyGoods.get(purchaseToken));
            rest();
        }
    }

    /**
     * Adapts the consume callback's argument order to onConsumeResponse, carrying the attempt
     * object.
     */
    private void handleConsumeResult(Object attempt,
            BillingResult result, String purchaseToken) {
        onConsumeResponse(result, purchaseToken, attempt);
    }

    private void preparePaymentReceipt(Purchase purchase) {
        // Metadata comes from an existing record first, then cached product details, and otherwise
        // from a single-product query answered in handlePreparedReceipt.
        PurchaseRecord record = mVerifyGoods.get(purchase.getPurchaseToken());
        if (record != null) {
            sendPaymentReceipt(record);
            return;
        }
        String productId = purchase.getProducts().get(0);
        ProductDetails details = _goodsMap.get(productId);
        if (details != null) {
            sendReceiptWithMetadata(details, purchase);
            return;
        }

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()))
                .build();
        billingClient.queryProductDetailsAsync(params,
                (billingResult, productDetailsResult) ->
                        handlePreparedReceipt(productId, purchase, billingResult, productDetailsResult));
    }

    private void handlePreparedReceipt(String productId,
            Purchase purchase, BillingResult result,
            QueryProductDetailsResult details) {
        // A failed query or a missing product drops the processing mark so a later queryMakeOder
        // can retry the receipt.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (ProductDetails product : details.getProductDetailsList()) {
                if (productId.equals(product.getProductId())) {
                    sendReceiptWithMetadata(product, purchase);
                    return;
                }
            }
        }
        processingTokens.remove(purchase.getPurchaseToken());
        Log.w(TAG, "补单商品查询失败: " + productId + " " + result.getDebugMessage());
    }

    private void sendReceiptWithMetadata(ProductDetails details, Purchase purchase) {
        String token = purchase.getPurchaseToken();
        // putIfAbsent keeps the first record, so a re-sent receipt reuses it and its acknowledged
        // flag survives.
        if (deliveredTokens.contains(token)) return;
        mVerifyGoods.putIfAbsent(token, new PurchaseRecord(details, purchase));
        sendPaymentReceipt(mVerifyGoods.get(token));
    }

    private void sendPaymentReceipt(PurchaseRecord record) {
        // Sends {"product": first product ID, "transactionId": "native:" + token}; the game
        // answers through finishPaymentDelivery. If encoding fails the processing mark is dropped
        // so the receipt can be retried.
        Purchase purchase = record.purchase;
        try {
            JSONObject productPurchase = new JSONObject();
            productPurchase.put("product", purchase.getProducts().get(0));
            productPurchase.put("transactionId",
                    RECEIPT_PREFIX + purchase.getPurchaseToken());
            SDKWrapper.getInstance().event("SOUl_SDK_PAY_ITEM_RECEIPT",
                    productPurchase.toString());
        } catch (JSONException e) {
            processingTokens.remove(purchase.getPurchaseToken());
            Log.e(TAG, "Cannot encode payment receipt", e);
        }
    }


    private void onConsumeResponse(BillingResult result, String purchaseToken, Object attempt) {
        // Removes the in-flight entry only if it is still this attempt. Delivery is reported only
        // when the consume succeeded and the game had confirmed the record, after which the
        // record, consume entry and processing mark are all dropped.
        boolean ownsAttempt = consumeAttempts.remove(purchaseToken, attempt);
        Log.e(TAG, "ConsumeResponseListener: " + result.getResponseCode());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            PurchaseRecord record = mVerifyGoods.get(purchaseToken);
            if (record != null && record.acknowledged) {
                handSoulPaySuc(record);
                mVerifyGoods.remove(purchaseToken);
                consumeAttempts.remove(purchaseToken);
                processingTokens.remove(purchaseToken);
                rest();
            }
        }
        // Owning the attempt releases the processing mark even after a failed consume, so a later
        // query can retry; a stale callback after a disconnect leaves marks set by newer attempts.
        if (ownsAttempt) {
            processingTokens.remove(purchaseToken);
        }
    }


    // 恢复状态
    public void rest() {
        // Only empties the current product name; mPayRequest and the token collections are left
        // unchanged.
        this.mCurPayShopName = "";
        Log.e(TAG, "恢复状态");
    }
}
