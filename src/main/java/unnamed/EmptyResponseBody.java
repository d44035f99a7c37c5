package unnamed;

/**
 * The listener PurchaseVerifier keeps for verification results; nothing in the build sets one.
 */
public interface EmptyResponseBody {
}
