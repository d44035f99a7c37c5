/*
 * Builds shared services on demand by type: 0 gives a background-thread task manager, 1 gives a
 * rendering logger, and any other value gives a MeanBackgroundComponent. MeanBackgroundModule
 * passes the three singletons below to its LazyValue slots.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import io.bidmachine.rendering.utils.RenderingLogger;
import io.bidmachine.util.taskmanager.handler.BackgroundHandlerTaskManager;

import unnamed.FunctionLambda;
import unnamed.ValueSupplier;

public final class TaskManagerFactory extends FunctionLambda implements ValueSupplier {
    public static final TaskManagerFactory BACKGROUND_THREAD = new TaskManagerFactory(0, 0);
    public static final TaskManagerFactory UTILITY = new TaskManagerFactory(0, 1);
    public static final TaskManagerFactory MISC = new TaskManagerFactory(0, 2);

    public final int type;

    public TaskManagerFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // Each type-0 call starts a new thread. The thread must be started before
                // getLooper, which otherwise returns null.
                HandlerThread thread = new HandlerThread("BackgroundHandlerTaskManager");
                thread.start();
                Looper looper = thread.getLooper();
                Handler handler = new Handler(looper);
                return new BackgroundHandlerTaskManager(handler);
            case 1:
                return new RenderingLogger();
            default:
                return new MeanBackgroundComponent();
        }
    }
}
