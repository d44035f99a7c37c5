/*
 * Walks the elements of a kotlinx JSON array by position. nextIndex yields 0, 1, 2 and so on, each
 * index becomes its decimal string as the tag, and elementAt parses that tag back to an index to
 * fetch the element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDecoder extends TreeDecoderBase
{
    public final kotlinx.serialization.json.a array;
    public final int size;
    public int index;

    public JsonArrayDecoder(
               JsonFormat json,
               kotlinx.serialization.json.a array)

    {
        super(json, null);
        this.array = array;
        size = array.b.size();
        // Starts before the first element, so the first nextIndex call returns 0.
        index = -1;
    }

    @Override
    public kotlinx.serialization.json.b elementAt(String tag) {
        int index = Integer.parseInt(tag);
        return (kotlinx.serialization.json.b)array.b.get(index);
    }

    @Override
    public String elementName(SerialDescriptor descriptor,
                    final int i ) {
        return String.valueOf(i);
    }

    @Override
    public kotlinx.serialization.json.b currentValue() {
        return array;
    }

    @Override
    public int nextIndex(SerialDescriptor descriptor
            ) {
        int index = this.index;
        // Returns -1 once the last element has been handed out: a three-element array gives 0, 1,
        // 2 and then -1, and an empty array gives -1 at once.
        if (index < this.size - 1) {
            int nextIndex = index + 1;
            this.index = nextIndex;
            return nextIndex;
        } else {
            return -1;
        }
    }
}
