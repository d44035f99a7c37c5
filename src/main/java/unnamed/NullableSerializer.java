/*
 * Wraps another kotlinx.serialization serializer so that null values are written and read without
 * reaching it, while non-null values go through the wrapped serializer. Its descriptor wraps the
 * delegate's descriptor. Equality and hashing depend on the delegate alone, so two wrappers around
 * equal serializers compare equal.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NullableSerializer implements KSerializer {
    public final KSerializer delegate;
    public final NullableDescriptor descriptor;

    public NullableSerializer(KSerializer delegate) {
        // Fails with NullPointerException on a null delegate before any field is set.
        delegate.getClass();
        this.delegate = delegate;
        this.descriptor = new NullableDescriptor(delegate.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // When B() returns true, the value is decoded through the delegate via A. When it returns
        // false, nothing more is read and null is returned.
        if (decoder.B()) {
            return decoder.A(this.delegate);
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly this class, keeping equals symmetric.
        if (other == null || NullableSerializer.class != other.getClass()) {
            return false;
        }
        NullableSerializer nullableSerializer = (NullableSerializer) other;
        if (!Equality.areEqual(this.delegate, nullableSerializer.delegate)) {
            return false;
        }
        return true;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate only, matching equals, which compares nothing else.
        return this.delegate.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value takes the C() branch and never reaches the delegate, so the delegate only
        // ever receives non-null values.
        if (value != null) {
            encoder.y(this.delegate, value);
        } else {
            encoder.C();
        }
    }
}
