/*
 * Exposes an Emitter's emit method as a three-argument function value. The first argument is the
 * emitter, the second is the value to emit and the third is the continuation, and emit's return
 * value is passed back.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class EmitFunctionRef extends FunctionReferenceBase implements Function3 {
    /**
     * Shared instance. Arity 3 counts the receiver along with emit's two parameters, and the
     * signature string is emit's JVM descriptor.
     */
    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef(
        3,
        Emitter.class,
        "emit",
        "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    );

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        Continuation2 continuation = (Continuation2) p3;
        return ((Emitter) p1).emit(p2, continuation);
    }

}
