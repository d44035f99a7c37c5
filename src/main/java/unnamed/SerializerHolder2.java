/*
 * serializer() returns the shared SerializerSingletons.INSTANCE as a KSerializer, the same object
 * on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    @NotNull
    public final KSerializer serializer() {
        SerializerSingletons serializerSingletons = SerializerSingletons.INSTANCE;
        return serializerSingletons;
    }
}
