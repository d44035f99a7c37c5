package unnamed;

import com.android.billingclient.api.Purchase;

/**
 * The fields of one purchase that the order check reads. purchaseToken holds the purchase's
 * obfuscatedProfileId, not its billing token.
 */
public final class PurchaseInfo {
    public String orderId;
    public String productId;
    public boolean isAcknowledged;
    public boolean isPurchased;
    public String purchaseToken;

    /**
     * Only a purchase in the PURCHASED state counts as bought; a pending one or a null purchase
     * does not. The other fields are left for the caller to fill.
     */
    public PurchaseInfo(Purchase purchase) {
        this.isPurchased = purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }
}
