/*
 * Serializes a collection by writing its elements in order, each through the one element
 * serializer, and decodes elements one at a time by index. Subclasses supply sizeOf, iteratorOf
 * and setElement, which stores a decoded element into the builder object passed to readElement.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer2 extends CollectionSerializer {
    public final KSerializer element;

    public CollectionSerializer2(KSerializer element) {
        this.element = element;
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        // Passes the descriptor, the index, the element serializer and null to the decoder's D,
        // then hands the result to setElement together with obj.
        setElement(i, obj, compositeDecoder.D(getDescriptor(), i, element, null));
    }

    @Override
    public void serialize(Encoder encoder, Object values) {
        int size = sizeOf(values);
        SerialDescriptor serialDescriptor = getDescriptor();
        ElementEncoder structure = encoder.t(serialDescriptor);
        Iterator iterator = iteratorOf(values);
        // The loop is bounded by sizeOf, not hasNext, so the iterator must yield at least size
        // elements or next throws; i is the element's index in the descriptor.
        for (int i = 0; i < size; i++) {
            structure.encodeSerializableElement(getDescriptor(), i, element, iterator.next());
        }
        structure.endStructure(serialDescriptor);
    }

    public abstract void setElement(int i, Object obj, Object obj2);
}
