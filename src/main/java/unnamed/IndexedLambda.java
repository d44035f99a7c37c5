package unnamed;

/**
 * Kind 14: made once before the purchase SDK reads the advertising id; it holds only its kind.
 */
public final class IndexedLambda {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }
}
