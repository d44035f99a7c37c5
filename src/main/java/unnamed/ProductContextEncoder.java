/*
 * Encodes a compliance record by writing its privacy context and a product ID origin into a
 * ValueWriter under two fixed field keys.
 */
package unnamed;

import java.io.IOException;

public final class ProductContextEncoder implements ValueEncoder {
    public static final ProductContextEncoder INSTANCE = new ProductContextEncoder();
    public static final FieldKey PRIVACY_CONTEXT_KEY = FieldKey.of("privacyContext");
    public static final FieldKey PRODUCT_ID_ORIGIN_KEY = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        ComplianceInfo complianceInfo = (ComplianceInfo) value;
        ValueWriter valueWriter = (ValueWriter) output;
        // The value must be a ComplianceInfoImpl; any other ComplianceInfo fails this cast with
        // ClassCastException.
        valueWriter.writeObject(PRIVACY_CONTEXT_KEY, ((ComplianceInfoImpl) complianceInfo).privacyContext);
        // The origin is always EVENT_OVERRIDE, whatever the input holds.
        IdOrigin idOrigin = IdOrigin.EVENT_OVERRIDE;
        valueWriter.writeObject(PRODUCT_ID_ORIGIN_KEY, idOrigin);
    }
}
