/*
 * One-argument function that takes any error and returns Unit without acting on it. IGNORE_ERROR
 * is the shared instance, so callers need not create their own.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.jvm.functions.Function1;

import unnamed.FunctionLambda;
import unnamed.Unit;

public final class NoOpErrorHandler extends FunctionLambda implements Function1 {
    public static final NoOpErrorHandler IGNORE_ERROR = new NoOpErrorHandler(1);

    // The given throwable is ignored
    @Override
    public final Object invoke(Object throwable) {
        return Unit.INSTANCE;
    }

    public NoOpErrorHandler(int arity) {
        super(arity);
    }
}
