/*
 * Abstract base storing one fixed value, leaving read, write, update and subscribe to subclasses
 * that work through continuations.
 */
package unnamed;

public abstract class ValueHolder implements Continuation3 {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public abstract Object update(Object obj, ContinuationImpl continuationImpl);

    public abstract Object read();

    public abstract Object subscribe(Continuation2 continuation2);

    public abstract Object write(Continuation2 continuation2, Object obj);
}
