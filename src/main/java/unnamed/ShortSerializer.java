/*
 * Singleton serializer for Short values, described as a primitive named kotlin.Short.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE;
    /**
     * Shared descriptor returned by getDescriptor for every call.
     */
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new ShortSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKinds.SHORT);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.k();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Accepts any Number and narrows it with shortValue, so 70000 would be written as 4464.
        encoder.encodeShort(((Number) o).shortValue());
    }
}
