/*
 * Serializes objects in the protobuf wire format onto an output stream, keying each field by the
 * tag in its ProtoField annotation. The writeX entry points call the matching encodeX with
 * skipping of zero and empty values turned on. encodeObject dispatches on the runtime type to
 * scalars, strings, bytes, repeated values, map entries, registered encoders or a default encoder.
 * Nested messages go through encodeNested, which runs the encoder twice: once against a byte
 * counter to learn the length, and once against the real stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter implements ValueWriter {
    public static final Charset UTF_8;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final FieldDescriptor KEY_DESCRIPTOR;
    /**
     * Encoders keyed by exact runtime class that write a nested, length-prefixed message; they are
     * checked before valueEncoders.
     */
    public final HashMap objectEncoders;
    /**
     * Encoders keyed by exact runtime class that write through ctx rather than as a nested
     * message.
     */
    public final HashMap valueEncoders;
    /**
     * Not final, because encodeNested temporarily replaces it with a counting stream.
     */
    public OutputStream out;
    /**
     * A single context reused for every value-encoder call; its fields are reset before each use.
     */
    public final EncodingContext ctx;

    public static final MapEntryEncoder MAP_ENCODER;

    public ProtobufWriter(final ByteArrayOutputStream out, final HashMap objectEncoders, final HashMap valueEncoders) {
        this.ctx = new EncodingContext(this);
        this.out = (OutputStream)out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Reads the field number from the ProtoField annotation and throws EncodingException when the
     * descriptor has none.
     */
    public static int tagOf(final FieldDescriptor fieldDescriptor) {
        final ProtoField protoField = (ProtoField) (Annotation) fieldDescriptor.properties.get(ProtoField.class);
        if (protoField != null) {
            return protoField.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * When b is true, 0.0 and -0.0 are both skipped because each compares equal to zero, while NaN
     * is always written. Otherwise the value is written as wire type 1 with 8 little-endian bytes.
     */
    public void encodeDouble(final FieldDescriptor fieldDescriptor, final double n, final boolean b) throws IOException {
        if (b && n == 0.0) {
            return;
        }
        this.writeVarInt32(tagOf(fieldDescriptor) << 3 | 0x1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(n).array());
    }

    public void encodeInt(final FieldDescriptor fieldDescriptor, final int n, final boolean b) throws IOException {
        if (b && n == 0) {
            return;
        }
        final ProtoField protoField = (ProtoField) (Annotation) fieldDescriptor.properties.get(ProtoField.class);
        if (protoField == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // The annotation's intEncoding ordinal picks varint (0), zigzag varint (1) or fixed 32-bit
        // (2); any other ordinal writes nothing.
        final int ordinal = protoField.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarInt32(protoField.tag() << 3);
            // Negative values come out as 5 bytes, because writeVarInt32 shifts the int without
            // sign.
            this.writeVarInt32(n);
            return;
        }
        if (ordinal == 1) {
            this.writeVarInt32(protoField.tag() << 3);
            // Zigzag maps small magnitudes to small codes: 0 to 0, -1 to 1, 1 to 2 and -2 to 3.
            this.writeVarInt32(n << 1 ^ n >> 31);
            return;
        }
        if (ordinal != 2) {
            return;
        }
        // The fixed 32-bit form uses wire type 5 and 4 little-endian bytes.
        this.writeVarInt32(protoField.tag() << 3 | 0x5);
        this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
    }

    @Override
    public final ValueWriter writeBoolean(final FieldDescriptor fieldDescriptor, final boolean b) throws IOException {
        this.encodeInt(fieldDescriptor, b ? 1 : 0, true);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(final FieldDescriptor fieldDescriptor, final double n) throws IOException {
        this.encodeDouble(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ValueWriter writeInt(final FieldDescriptor fieldDescriptor, final int n) throws IOException {
        this.encodeInt(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ValueWriter writeLong(final FieldDescriptor fieldDescriptor, final long n) throws IOException {
        this.encodeLong(fieldDescriptor, n, true);
        return this;
    }

    @Override
    public final ValueWriter writeObject(final FieldDescriptor fieldDescriptor, final Object o) throws IOException {
        this.encodeObject(fieldDescriptor, o, true);
        return this;
    }

    /**
     * Makes the same ordinal choice as encodeInt, but uses 64-bit varints, and the fixed form is
     * wire type 1 with 8 bytes.
     */
    public void encodeLong(final FieldDescriptor fieldDescriptor, final long n, final boolean b) throws IOException {
        if (b && n == 0L) {
            return;
        }
        final ProtoField protoField = (ProtoField) (Annotation) fieldDescriptor.properties.get(ProtoField.class);
        if (protoField == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        final int ordinal = protoField.intEncoding().ordinal();
        if (ordinal == 0) {
            this.writeVarInt32(protoField.tag() << 3);
            this.writeVarInt64(n);
            return;
        }
        if (ordinal == 1) {
            this.writeVarInt32(protoField.tag() << 3);
            this.writeVarInt64(n >> 63 ^ n << 1);
            return;
        }
        if (ordinal != 2) {
            return;
        }
        this.writeVarInt32(protoField.tag() << 3 | 0x1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
    }

    /**
     * Null is never written, and the b flag means skip default values. Members of a Collection are
     * written with b false, so zeros and empty strings inside repeated fields are kept.
     */
    public void encodeObject(final FieldDescriptor fieldDescriptor, final Object o, final boolean b) throws IOException {
        if (o == null) {
            return;
        }
        Object encoder = null;
        // Strings use wire type 2: the tag, the UTF-8 byte count as a varint, then the bytes. For
        // example, "hé" has 3 bytes.
        if (o instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence) o;
            if (b && charSequence.length() == 0) {
                return;
            }
            this.writeVarInt32(tagOf(fieldDescriptor) << 3 | 0x2);
            final byte[] bytes = charSequence.toString().getBytes(UTF_8);
            this.writeVarInt32(bytes.length);
            this.out.write(bytes);
            return;
        }
        else if (o instanceof Collection) {
            // Each element is written under the same field tag, which gives a repeated field.
            for (final Object next : (Collection)o) {
                this.encodeObject(fieldDescriptor, next, false);
            }
            return;
        }
        else if (o instanceof Map) {
            // Each map entry becomes a nested message, encoded by MAP_ENCODER under the map's
            // field tag.
            final Iterator iterator2 = ((Map)o).entrySet().iterator();
            while (iterator2.hasNext()) {
                this.encodeNested(MAP_ENCODER, fieldDescriptor, iterator2.next(), false);
            }
            return;
        }
        // Double is tested before Number so that it keeps the 64-bit fixed form instead of
        // becoming a long.
        if (o instanceof Double) {
            this.encodeDouble(fieldDescriptor, (double)o, b);
            return;
        }
        if (o instanceof Float) {
            final float floatValue = ((Float) o).floatValue();
            if (!b || floatValue != 0.0f) {
                this.writeVarInt32(tagOf(fieldDescriptor) << 3 | 0x5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (o instanceof Number) {
            this.encodeLong(fieldDescriptor, ((Number)o).longValue(), b);
            return;
        }
        if (o instanceof Boolean) {
            this.encodeInt(fieldDescriptor, ((boolean)o) ? 1 : 0, b);
            return;
        }
        if (o instanceof byte[]) {
            final byte[] array = (byte[])o;
            if (!b || array.length != 0) {
                this.writeVarInt32(tagOf(fieldDescriptor) << 3 | 0x2);
                this.writeVarInt32(array.length);
                this.out.write(array);
            }
            return;
        }
        // Lookups use the exact class, so a subclass of a registered type falls through to the
        // later checks.
        final ExtendedListener extendedListener = (ExtendedListener) this.objectEncoders.get(o.getClass());
        if (extendedListener != null) {
            this.encodeNested(extendedListener, fieldDescriptor, o, b);
            return;
        }

        final ObjectEncoder objectEncoder = (ValueEncoder) this.valueEncoders.get(o.getClass());
        if (objectEncoder != null) {
            final EncodingContext ctx = this.ctx;
            // Loads the shared context with this field and the skip flag, so the encoder writes
            // through it as a non-nested value.
            ctx.nested = false;
            ctx.descriptor = fieldDescriptor;
            ((EncodingContext)ctx).skipDefault = b;
            objectEncoder.encode(o, ctx);
            return;
        }
        if (o instanceof ProtoEnum) {
            // Enums are always written with skipping on, so a number or ordinal of 0 is left out
            // even inside a collection.
            this.encodeInt(fieldDescriptor, ((ProtoEnum)o).getNumber(), true);
            return;
        }
        if (o instanceof Enum) {
            this.encodeInt(fieldDescriptor, ((Enum)o).ordinal(), true);
            return;
        }

        // Any remaining object is written as a nested message by the default encoder.
        encoder = ArrayUtils.defaultEncoder;
        this.encodeNested((ExtendedListener)encoder, fieldDescriptor, o, b);
    }

    /**
     * Writes o as a length-delimited nested message. The encoder runs twice, so it must produce
     * the same bytes both times. The real stream is restored in finally even if measuring throws.
     */
    public void encodeNested(final ExtendedListener extendedListener, final FieldDescriptor fieldDescriptor, final Object o, final boolean b) throws IOException {
        final CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        final long count;
        // first pass only measures the encoded length
        try {
            final OutputStream out = this.out;
            this.out = (OutputStream)countingOutputStream;
            try {
                extendedListener.encode(o, this);
            }
            finally {
                this.out = out;
            }
            count = countingOutputStream.count;
        }
        catch (Throwable t) {
            try {
                countingOutputStream.close();
            }
            catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        countingOutputStream.close();
        // With b true, a message that encodes to zero bytes is left out entirely.
        if (b && count == 0L) {
            return;
        }
        this.writeVarInt32(tagOf(fieldDescriptor) << 3 | 0x2);
        this.writeVarInt64(count);
        extendedListener.encode(o, this);
    }

    public void writeVarInt32(int i) throws IOException {
        // Emits 7 bits per byte, low group first, and sets 0x80 on every byte but the last. For
        // example, 300 gives 0xAC 0x02.
        while ((i & 0xFFFFFF80) != 0x0L) {
            this.out.write((i & 0x7F) | 0x80);
            i >>>= 7;
        }
        this.out.write(i & 0x7F);
    }

    public void writeVarInt64(long l) throws IOException {

        // A negative long always takes 10 bytes, because its top bit keeps the loop running until
        // all 64 bits are shifted out.
        while ((l & 0xFFFFFFFFFFFFFF80L) != 0x0L) {
            this.out.write(((int)l & 0x7F) | 0x80);
            l >>>= 7;
        }
        this.out.write(((int)l & 0x7F));
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        // Descriptors for the key and value fields of map entries, each with an unmodifiable
        // property map that holds its ProtoField config.
        final HashMap map = MapHelper.newMap(ProtoField.class, new ConfigFactory(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", MapHelper.unmodifiable(map));
        final HashMap map2 = MapHelper.newMap(ProtoField.class, new ConfigFactory(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", MapHelper.unmodifiable(map2));
        MAP_ENCODER = new MapEntryEncoder(1);
    }
}
