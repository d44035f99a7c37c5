/*
 * Serializer contract that lists child serializers and, by default, returns the shared
 * ImageUtils.serializers array for type parameters.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer {
    KSerializer[] childSerializers();

    default KSerializer[] typeParametersSerializers() {
        return ImageUtils.serializers;
    }
}
