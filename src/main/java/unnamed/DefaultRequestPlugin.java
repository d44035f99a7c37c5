/*
 * Holds a configuration function and, at class load, builds a static key named DefaultRequest that
 * carries this class's reflected type info.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestPlugin {
    public static final DefaultRequestCompanion Companion;
    public static final ScopeOwner PLUGIN_KEY;
    public final Function1 configure;

    static {
        Companion = new DefaultRequestCompanion();
        final KClassRef a = TypeReflection.classOf(DefaultRequestPlugin.class);
        KTypeRef d;
        // The type lookup may throw; the key is then built with a null type and only the class
        // reference.
        try {
            d = TypeReflection.typeOf(DefaultRequestPlugin.class);
        }
        catch (final Throwable t) {
            d = null;
        }
        PLUGIN_KEY = new ScopeOwner("DefaultRequest", new TypeInfoRecord(a, d));
    }

    public DefaultRequestPlugin(final Function1 configure) {
        this.configure = configure;
    }
}
