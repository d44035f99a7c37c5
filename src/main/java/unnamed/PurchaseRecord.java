/*
 * Pairs a product's billing details with its purchase and records whether the purchase has been
 * acknowledged.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

public final class PurchaseRecord {

    public final ProductDetails productDetails;

    public final Purchase purchase;
    /**
     * Volatile, so a change made on one thread is seen by reads on other threads; starts as false.
     */
    public volatile boolean acknowledged;

    public PurchaseRecord(ProductDetails productDetails, Purchase purchase) {
        this.productDetails = productDetails;
        this.purchase = purchase;
    }

}
