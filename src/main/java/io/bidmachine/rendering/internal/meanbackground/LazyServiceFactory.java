/*
 * Builds one of three services for MeanBackgroundModule on demand, chosen by type: 0 gives a
 * TimingLogger, 1 gives a MeanBackgroundRunner, and any other value gives a CoroutineTaskManager.
 */
package io.bidmachine.rendering.internal.meanbackground;

import io.bidmachine.rendering.internal.AdSession;
import io.bidmachine.util.log.Logger;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager;

import unnamed.FunctionLambda;
import unnamed.ValueSupplier;

public final class LazyServiceFactory extends FunctionLambda implements ValueSupplier {
    public final int type;
    public final MeanBackgroundModule module;

    public LazyServiceFactory(MeanBackgroundModule module, int type) {
        super(0);
        this.type = type;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        // Reads module fields at call time. The module assigns config and scope in its constructor
        // after its field initializers run, so a call made before that point sees null.
        switch (type) {
            case 0:
                return new TimingLogger((Logger) module.renderUtils.getValue());
            case 1:
                // The dimension bounds come from the module's detector range. The handler comes
                // from the background task manager slot, whose value must be a HandlerTaskManager.
                return new MeanBackgroundRunner(
                        new BitmapScalingConfig(module.config.dimensionsRange.first, module.config.dimensionsRange.last),
                        AdSession.INSTANCE, ((HandlerTaskManager) module.handlerTaskManager.getValue()).handler);
            default:
                return new CoroutineTaskManager(module.scope);
        }
    }
}
