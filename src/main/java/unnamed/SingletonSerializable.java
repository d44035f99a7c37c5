/*
 * Serializable class whose readResolve replaces every deserialized copy with
 * InstancesJvm.instance, not its own static instance.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonSerializable implements Serializable {
    public static final SingletonSerializable instance = new SingletonSerializable();
    private static final long serialVersionUID = 0;

    private Object readResolve() {
        return InstancesJvm.instance;
    }
}
