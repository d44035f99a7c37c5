/*
 * Serializes boolean arrays element by element through the BaseSerializer hooks. Decoding goes
 * through toBuilder, which wraps an array in a growable BooleanList, then writeElement, which
 * decodes one element and appends it at position. Encoding goes through writeAll, which writes the
 * first i elements by index. The getClass() calls only force a NullPointerException on null
 * arguments.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BooleanArraySerializer extends BaseSerializer {
    public static final BooleanArraySerializer DEFAULT = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    @Override // unnamed.BaseSerializer
    public final int sizeOf(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        zArr.getClass();
        return zArr.length;
    }

    @Override // unnamed.BaseSerializer
    public final void writeElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        BooleanList booleanList = (BooleanList) obj;
        booleanList.getClass();
        boolean value = compositeDecoder.decodeBooleanElement(this.descriptor, i);
        ArrayBuilderHelper.ensureCapacity(booleanList);
        booleanList.buffer[booleanList.position++] = value;
    }

    @Override // unnamed.BaseSerializer
    public final Object toBuilder(Object obj) {
        boolean[] zArr = (boolean[]) obj;
        zArr.getClass();
        BooleanList booleanList = new BooleanList();
        // The builder takes the caller's array itself, with position at its end, so decoded
        // elements follow existing ones.
        booleanList.buffer = zArr;
        booleanList.position = zArr.length;
        booleanList.ensureCapacity(10);
        return booleanList;
    }

    @Override // unnamed.BaseSerializer
    public final Object empty() {
        return new boolean[0];
    }

    @Override // unnamed.BaseSerializer
    public final void writeAll(ElementEncoder encoder, Object obj, int i) {
        boolean[] content = (boolean[]) obj;
        encoder.getClass();
        content.getClass();
        for (int index = 0; index < i; index++) {
            encoder.encodeBooleanElement(this.descriptor, index, content[index]);
        }
    }

    public BooleanArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
