/*
 * Immutable holder that pairs a key class and a value class with the MappingAdapter that goes with
 * that pair; all three fields are set once in the constructor.
 */
package unnamed;

public final class ClassMapping
{
    public final Class keyType;
    public final Class valueType;
    public final MappingAdapter adapter;

    public ClassMapping( final Class keyType, final Class valueType, final MappingAdapter adapter )
    {
        super();
        this.keyType = keyType;
        this.valueType = valueType;
        this.adapter = adapter;
    }
}
