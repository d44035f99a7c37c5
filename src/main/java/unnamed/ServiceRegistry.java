/*
 * Service lookup keyed by TypeKey. Implementers supply findRegistration, which may return null,
 * plus getRegistration and getBinding. The default methods build on these: getService turns a
 * Class into a TypeKey and yields null when nothing is registered.
 */
package unnamed;

import java.util.Set;

public interface ServiceRegistry {
    Provider findRegistration(TypeKey typeKey);

    ServiceProvider2 getBinding(TypeKey typeKey);

    default Set getAllServices(TypeKey typeKey) {
        // The registration's value is cast to Set, so a non-Set value throws ClassCastException.
        return (Set) getRegistration(typeKey).get();
    }

    default Object getService(Class cls) {
        return getServiceOrNull(TypeKey.of(cls));
    }

    Provider getRegistration(TypeKey typeKey);

    default Object getServiceOrNull(TypeKey typeKey) {
        Provider providerFindRegistration = findRegistration(typeKey);
        // A missing registration gives null rather than an exception.
        if (providerFindRegistration == null) {
            return null;
        }
        return providerFindRegistration.get();
    }

    default Provider getProviderFor(Class cls) {
        return findRegistration(TypeKey.of(cls));
    }
}
