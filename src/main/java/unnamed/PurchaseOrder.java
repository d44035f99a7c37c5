package unnamed;

/**
 * An order PurchaseVerifier sends for server verification, with the state of its answer.
 */
public final class PurchaseOrder {
    public String productType;
    public String productId;
    public String price;
    public long priceAmountMicros;
    public String priceCurrencyCode;
    public String orderId;
    public String packageName;
    public long purchaseTime;
    public String purchaseToken;
    public String mmpCondition;
    public String callbackConfig;
    public String extraData;
    public String expandInfo;
    /**
     * When the order was sent, in PurchaseVerifier's date format.
     */
    public String localTime;
    public int autoConsume;
    public String requestToken;
    /**
     * The server's answer: 200 verified, 100 still verifying, 500 server error.
     */
    public int responseState;
    /**
     * -1 until the first answer sets it; 0 is a valid purchase.
     */
    public int purchaseState = -1;
    public long updateTime;
}
