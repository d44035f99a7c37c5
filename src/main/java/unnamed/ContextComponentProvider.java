/*
 * Holds an Android Context set by the caller and turns it into a ContextComponent whose providers
 * are wired together once in build(). create() returns a ContextLoader for the same context. The
 * context field must be set before build() is called.
 */
package unnamed;

import android.content.Context;

public final class ContextComponentProvider implements ViewFactory {
    public Context context;

    @Override
    public ContentLoader create(LoaderRegistry registry) {
        // The registry argument is not consulted, so the loader depends only on the current
        // context field, which may still be null here.
        return new ContextLoader(this.context, 2);
    }

    public ContextComponent build() {
        Context context = this.context;
        // A null context fails with IllegalStateException naming android.content.Context before
        // any provider is made.
        if (context != null) {
            ContextComponent component = new ContextComponent();
            // Each field is assigned before later providers read it, so this order matters:
            // contextWrapper feeds the feedback, executor and callback providers, and all of these
            // feed resultProvider.
            component.defaultProvider = CachedProvider.of(Coroutines.instance);
            component.contextWrapper = new GenericWrapper((Object) context);
            component.feedbackProvider = CachedProvider.of(new FeedbackPageSpec(22, component.contextWrapper, new TypedHolder(component.contextWrapper, 5)));
            component.executorHolder = new ExecutorHolder2(component.contextWrapper, 21);
            ExecutorHolder2 executorHolder2 = component.executorHolder;
            component.callbackProvider = CachedProvider.of(new CallbackHandler(5, executorHolder2, CachedProvider.of(new MultiTaskHolder(component.contextWrapper, 7))));
            // One resultCallback instance is shared by all three inputs of the result provider and
            // is not wrapped in CachedProvider itself.
            ResultCallback2 resultCallback = new ResultCallback2(21, component.contextWrapper, component.callbackProvider, new MessagingHolder(12));
            component.resultProvider = CachedProvider.of(new ResultCallback2(26,
                    new ServiceProvider2(component.defaultProvider, component.feedbackProvider, resultCallback, component.callbackProvider, component.callbackProvider, 2),
                    new ComponentContainer(component.contextWrapper, component.feedbackProvider, component.callbackProvider, resultCallback, component.defaultProvider, component.callbackProvider, component.callbackProvider, 4),
                    new ReferenceCleaner(component.defaultProvider, component.callbackProvider, resultCallback, component.callbackProvider, 9)));
            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
