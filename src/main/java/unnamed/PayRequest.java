package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * One purchase asked for by the game: the product and the offer shown to the player when it was
 * asked for. launched is set once the billing flow has been started for it.
 */
public final class PayRequest {

    public final String productId;

    public final ProductDetails.OneTimePurchaseOfferDetails offerDetails;

    public boolean launched;

    public PayRequest(String productId, ProductDetails.OneTimePurchaseOfferDetails offerDetails) {
        this.productId = productId;
        this.offerDetails = offerDetails;
    }

}
