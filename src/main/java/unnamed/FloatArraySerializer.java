/*
 * Serializes float arrays element by element with a float element serializer. writeContent emits
 * the leading floats by index, while decoding fills a growable builder that readElement appends to
 * one value at a time. toBuilder wraps an existing array so decoding continues after its current
 * contents, and empty supplies the zero-length starting value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class FloatArraySerializer extends BaseSerializer {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(FloatSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        float[] floats = (float[]) obj;
        return floats.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        FloatArrayBuilder floatArrayBuilder = (FloatArrayBuilder) obj;
        float value = compositeDecoder.decodeFloatElement(this.descriptor, i);
        // Counter.increment is called with the builder before its elements array is read, so the
        // array fetched next is the one the new value is written into.
        Counter.increment(floatArrayBuilder);
        float[] elements = floatArrayBuilder.elements;
        int size = floatArrayBuilder.size;
        // Size is bumped before the store, so the value lands at the old size, e.g. size 3 writes
        // elements[3] and leaves size 4.
        floatArrayBuilder.size = size + 1;
        elements[size] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] floats = (float[]) obj;
        FloatArrayBuilder floatArrayBuilder = new FloatArrayBuilder();
        floatArrayBuilder.elements = floats;
        // Setting size to the array length makes later readElement calls append after the values
        // already present.
        floatArrayBuilder.size = floats.length;
        floatArrayBuilder.ensureCapacity(10);
        return floatArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(ElementEncoder compositeEncoder, Object obj, int i) {
        float[] floats = (float[]) obj;
        // Only indices below i are written, so an i larger than floats.length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeFloatElement(this.descriptor, index, floats[index]);
        }
    }

    public FloatArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
