package unnamed;

/**
 * Combines ValueHolder2 and ValueSource into one type and adds no members.
 */
public interface CombinedValueHolder extends ValueHolder2, ValueSource {
}
