/*
 * Supplies an id on demand: invoke reads the rendering factory's initializer on every call and
 * returns the id from its idSource. It returns null while no initializer is set, and the shared
 * INSTANCE uses arity 0.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.Initializer;
import io.bidmachine.internal.IdUtils;
import io.bidmachine.rendering.RenderingFactory;

import unnamed.FunctionLambda;
import unnamed.ValueSupplier;

/**
 * id supplier
 */
public final class IdSupplier extends FunctionLambda implements ValueSupplier {

    public static final IdSupplier INSTANCE = new IdSupplier(0);

    public IdSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        final Initializer initializer = RenderingFactory.initializer;
        if (initializer != null) {
            return IdUtils.getId(initializer.idSource);
        }
        return null;
    }
}
