package unnamed;

import java.io.Serializable;

// Serialized in place of an enum entries list; the list is rebuilt from the enum class on read.
public final class EnumTypeHolder<E extends Enum<E>> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Class<E> entriesClass;

    public EnumTypeHolder(E[] es) {
        // The getClass calls throw NullPointerException on a null array or a missing component
        // type.
        es.getClass();
        Class<?> componentType = es.getClass().getComponentType();
        componentType.getClass();
        // Only the element class is kept, e.g. a Color[] stores Color.class.
        this.entriesClass = (Class<E>) componentType;
    }

    /**
     * The list is rebuilt from getEnumConstants, in declaration order.
     */
    private final Object readResolve() {
        E[] enumConstants = this.entriesClass.getEnumConstants();
        enumConstants.getClass();
        return new EnumConstantList(enumConstants);
    }
}
