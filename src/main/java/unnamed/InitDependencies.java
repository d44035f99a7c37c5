package unnamed;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * The initializers SdkXInitializer waits for: the process lifecycle, which its observers and the
 * ad slots watch.
 */
public final class InitDependencies {
    public static final List<Class<? extends Initializer<?>>> classes =
            Collections.singletonList(ProcessLifecycleInitializer.class);
}
