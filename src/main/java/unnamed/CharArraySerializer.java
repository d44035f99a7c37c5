/*
 * Serializes char arrays as collections of char elements: encoding writes the first size
 * characters one by one, while decoding fills a mutable builder one char per readElement call.
 * toBuilder seeds that builder from an existing array, and empty gives the zero-length start
 * value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CharArraySerializer extends BaseSerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object value) {
        char[] characters = (char[]) value;
        // getClass serves as a null check, throwing NullPointerException for a null array.
        characters.getClass();
        return characters.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object builder) {
        CharArrayBuilder arrayBuilder = (CharArrayBuilder) builder;
        arrayBuilder.getClass();
        char character = compositeDecoder.decodeCharElement(descriptor, index);
        // This runs before buffer and position are read, so any change it makes to the builder is
        // seen by the write below.
        Counter.increment(arrayBuilder);
        char[] buffer = arrayBuilder.buffer;
        int pos = arrayBuilder.position;
        arrayBuilder.position = pos + 1;
        buffer[pos] = character;
    }

    @Override
    public final Object toBuilder(Object value) {
        char[] characters = (char[]) value;
        characters.getClass();
        CharArrayBuilder arrayBuilder = new CharArrayBuilder();
        arrayBuilder.buffer = characters;
        // Position starts at the array length, so decoded characters are added after the existing
        // ones.
        arrayBuilder.position = characters.length;
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void writeContent(ElementEncoder elementEncoder, Object value, int size) {
        char[] characters = (char[]) value;
        elementEncoder.getClass();
        characters.getClass();
        for (int i = 0; i < size; ++i) {
            elementEncoder.encodeCharElement(descriptor, i, characters[i]);
        }
    }

    public CharArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
