/*
 * Read-only list backed by an array of enum constants, which lookups take to be placed at their
 * own ordinals. contains, indexOf and lastIndexOf each look at a single slot, the one at the
 * element's ordinal, and accept only the very same constant found there. Serialization writes an
 * EnumListProxy instead of this object, and reading this class directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class ImmutableEnumList extends ReadOnlyListBase implements EnumEntryList, Serializable
{

    public final Enum[] constants;

    public ImmutableEnumList(Enum[] constants)
    {
        super(0);
        this.constants = constants;
    }

    /**
     * The serialized form is the proxy holding the constant array.
     */
    private final Object writeReplace()
    {
        return new EnumListProxy(this.constants);
    }

    /**
     * Any stream that names this class directly is rejected, so instances can only come back
     * through the proxy.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException
    {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    @Override
    public final boolean contains(Object element)
    {
        if (!(element instanceof Enum)) {
            return false;
        } else {
            Enum enumElement = (Enum) element;
            // getOrNull gives null for an ordinal past the end, e.g. ordinal 5 in a three-element
            // array, and the identity check rejects a constant of another enum that has the same
            // ordinal.
            Enum it = (Enum) ArrayHelpers.getOrNull(enumElement.ordinal(), this.constants);
            boolean result;
            if (it == enumElement) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final Object get(int index)
    {
        // An out-of-range index fails in checkElementIndex before the array is touched.
        ListIndexChecks.checkElementIndex(index, this.constants.length);
        return this.constants[index];
    }

    @Override
    public final int getSize()
    {
        return this.constants.length;
    }

    @Override
    public final int indexOf(Object element)
    {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumElement = (Enum) element;
            // The ordinal is the index only when the constant itself sits there: for [A, B, C] of
            // enum E, E.B gives 1, while the second constant of another enum gives -1.
            int ordinal = enumElement.ordinal();
            Enum it = (Enum) ArrayHelpers.getOrNull(ordinal, this.constants);
            boolean found;
            if (it == enumElement) {
                found = true;
            } else {
                found = false;
            }
            int result;
            if (found) {
                result = ordinal;
            } else {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Uses the same single-slot lookup as indexOf, so it always gives the same answer.
     */
    @Override
    public final int lastIndexOf(Object element)
    {
        if (!(element instanceof Enum)) {
            return -1;
        } else {
            Enum enumElement = (Enum) element;
            int ordinal = enumElement.ordinal();
            Enum it = (Enum) ArrayHelpers.getOrNull(ordinal, this.constants);
            boolean found;
            if (it == enumElement) {
                found = true;
            } else {
                found = false;
            }
            int result;
            if (found) {
                result = ordinal;
            } else {
                result = -1;
            }

            return result;
        }
    }
}
