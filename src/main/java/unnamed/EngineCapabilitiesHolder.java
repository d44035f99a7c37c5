/*
 * Static holder that builds, once, a CacheKey2 named "EngineCapabilities" for a map from
 * star-projected EngineCapability to Object. It also holds the default capability set, containing
 * DefaultCapability.INSTANCE.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.reflect.KTypeProjection;

public abstract class EngineCapabilitiesHolder {
    public static final CacheKey2 engineCapabilitiesType;
    public static final Set engineCapabilityValues;
    static {
        ReflectedType arguments;
        KotlinClassRef mapType = TypeReflection.classReference(Map.class);
        ReflectedType arguments2 = null;
        try {
            Class<EngineCapability> type = EngineCapability.class;
            KTypeProjection.Companion companion = KTypeProjection.Companion;
            // Builds Map<EngineCapability<*>, Object>, with both type arguments invariant, and
            // converts it to a platform type.
            arguments2 = TypeReflection.asPlatformType(TypeReflection.typeWithArguments(companion.invariant(TypeReflection.typeWithArgument(type, companion.getSTAR())), companion.invariant(TypeReflection.typeOf(Object.class))));
        } catch (Throwable ignored) {
            // without reflection support the type stays null
        }
        arguments = arguments2;
        // RuntimeTypeInfo pairs the Map class reference with the full type, or with null when
        // building that type threw.
        RuntimeTypeInfo type2 = new RuntimeTypeInfo(mapType, arguments);
        engineCapabilitiesType = new CacheKey2("EngineCapabilities", type2);
        engineCapabilityValues = SetHelpers.of(DefaultCapability.INSTANCE);
    }

    
}
