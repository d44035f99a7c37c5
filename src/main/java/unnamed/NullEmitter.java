/*
 * Emitter that ignores each value and continuation and returns UnitValue.INSTANCE; a single shared
 * instance is provided.
 */
package unnamed;

public final class NullEmitter implements Emitter {

    public static final NullEmitter INSTANCE = new NullEmitter();

    @Override
    public Object emit(Object value, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
