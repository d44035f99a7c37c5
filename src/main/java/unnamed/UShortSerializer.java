/*
 * kotlinx.serialization serializer for UnsignedShort values, encoded inline as a single short.
 * Serialize and deserialize both use the shared inline descriptor named kotlin.UShort, which wraps
 * ShortSerializer, so reading uses the same layout as writing. INSTANCE is the shared instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer
{
    public static final UShortSerializer INSTANCE;
    public static final InlineSerialDescriptor descriptor;

    static {
        INSTANCE = new UShortSerializer();
        descriptor = RawResourceReader.inlineDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return unnamed.UShortSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object data) {
        // The stored short is written as is, with no range check or conversion.
        final short value = ((UnsignedShort) data).value;
        encoder.encodeInline(unnamed.UShortSerializer.descriptor).encodeShort(value);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final short value = decoder.decodeInline(unnamed.UShortSerializer.descriptor).decodeShort();
        return new UnsignedShort(value);
    }
}
