/*
 * Supplies RecordSerializer.INSTANCE as the KSerializer for callers that ask this holder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder3 {
    @NotNull
    public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
