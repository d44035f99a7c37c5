/*
 * Gathers many unrelated one-argument conversions behind a single Kotlin Function1, with the
 * selector fixed at construction picking one branch of invoke. Some branches delegate to a static
 * helper. Others build a string, fill a registry or descriptor builder and return
 * UnitValue.INSTANCE, or look up a serializer for a class. Each branch casts the argument to the
 * type it expects, so a wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;

import com.inmobi.media.I2;
import com.inmobi.media.Jh;
import com.inmobi.media.Lg;
import com.inmobi.media.Se;
import com.inmobi.media.Vg;
import com.inmobi.media.Wg;
import com.inmobi.media.Wj;
import com.moloco.sdk.internal.publisher.G;
import com.moloco.sdk.internal.publisher.I;
import com.moloco.sdk.internal.publisher.nativead.ui.a$a;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

public final class MappingFunction implements Function1 {
    public final int selector;

    // Always selects the type projection renderer.
    public MappingFunction(KTypeRef typeRef) {
        this.selector = 15;
    }

    /**
     * Any int is accepted. Values outside 0 to 28 reach the default branch.
     */
    public MappingFunction(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        // result stays null unless branch 12 finds or builds a serializer.
        Object result = null;
        switch (this.selector) {
            case 0:
                OrderedRegistry orderedRegistry = (OrderedRegistry) obj;
                // getClass() here and in later branches serves only as a null check, throwing
                // NullPointerException for a null argument before any work is done.
                orderedRegistry.getClass();
                LongTriple triple = (LongTriple) orderedRegistry.key;
                Long first = triple.first;
                Long second = triple.second;
                Long third = triple.third;
                // The registry key must be a LongTriple. Its three Long parts are copied into a
                // TripleValue stored under MessagingHolder.entryKey, with null as the fourth
                // argument.
                orderedRegistry.addEntry(MessagingHolder.entryKey, new TripleValue(first, second, third, null));
                return UnitValue.INSTANCE;
            case 1:
                // Branches 1, 4, 5, 7, 14, 17 and 19 to 28 only cast the argument and return
                // whatever the named static helper returns.
                return Jh.a((I2) obj);
            case 2:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                builder.getClass();
                // Registers five named elements in this fixed order. Each is a DeferredDescriptor
                // around a DescriptorSupplier using selectors 7 to 11 in turn.
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new DescriptorSupplier(7)));
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new DescriptorSupplier(8)));
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new DescriptorSupplier(9)));
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new DescriptorSupplier(10)));
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new DescriptorSupplier(11)));
                return UnitValue.INSTANCE;
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.b value = (kotlinx.serialization.json.b) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Builds the key passed through StringQuoting.appendQuoted, then a colon, then the
                // value's toString, with no space after the colon.
                StringQuoting.appendQuoted(key, sb);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 4:
                return Lg.a((String) obj);
            case 5:
                return Lg.b((String) obj);
            case 6:
                // A new LaunchFlowDone is created on every call and applied to the argument.
                return new LaunchFlowDone().invoke(obj);
            case 7:
                return Se.a((Map.Entry) obj);
            case 8:
                ResultIterable resultIterable = (ResultIterable) obj;
                resultIterable.getClass();
                // Turns an iterable into its iterator. A null argument fails at the getClass()
                // check.
                return resultIterable.iterator();
            case 9:
                // Identity mapping: the argument is returned as is.
                return obj;
            case 10:
                // Returns a boxed Boolean. A null argument yields false, since isInstance(null) is
                // false.
                return io.bidmachine.analytics.internal.h.a.class.isInstance(obj);
            case 11:
                // True only for a null argument.
                return Boolean.valueOf(obj == null);
            case 12:
                KClass kClass = (KClass) obj;
                kClass.getClass();
                // Returns the class's serializer when the lookup finds one. Otherwise it returns a
                // PolymorphicContext when the Java class is an interface, and null for any other
                // class.
                KSerializer serializer = SerializerLookup.serializerOrNull(kClass);
                if (serializer == null) {
                    if (KClassMapping.javaClassOf(kClass).isInterface()) {
                        result = new PolymorphicContext(kClass);
                    }
                } else {
                    result = serializer;
                }
                return result;
            case 13:
                KClass nullableClass = (KClass) obj;
                nullableClass.getClass();
                // Resolves the class the same way as branch 12, then wraps the result with
                // SerializerExtensions.nullable. It returns null when neither the lookup nor the
                // interface fallback gives a serializer.
                KSerializer nullableSerializer = SerializerLookup.serializerOrNull(nullableClass);
                if (nullableSerializer == null && KClassMapping.javaClassOf(nullableClass).isInterface()) {
                    nullableSerializer = new PolymorphicContext(nullableClass);
                }
                if (nullableSerializer != null) {
                    return SerializerExtensions.nullable(nullableSerializer);
                }
                return null;
            case 14:
                return ServiceProvider.x3((ServicesRegistry) obj);
            case 15:
                KTypeProjection projection = (KTypeProjection) obj;
                projection.getClass();
                // A null variance marks the star projection, which renders as * without looking at
                // the type.
                if (projection.getVariance() == null) {
                    return "*";
                }
                KType type = projection.getType();
                KTypeRef typeRef;
                // A KTypeRef renders itself with render(true), and any other KType falls back to
                // String.valueOf, so a null type prints as null.
                if (type instanceof KTypeRef) {
                    typeRef = (KTypeRef) type;
                } else {
                    typeRef = null;
                }
                if (typeRef != null) {
                    str = typeRef.render(true);
                } else {
                    str = String.valueOf(projection.getType());
                }
                KVariance variance = projection.getVariance();
                // Variance only adds a prefix: INVARIANT adds none, IN prepends "in " and OUT
                // prepends "out ". For example, an OUT projection whose type renders as T gives
                // "out T".
                if (variance != KVariance.INVARIANT) {
                    if (variance != KVariance.IN) {
                        if (variance == KVariance.OUT) {
                            return "out ".concat(str);
                        }
                        io.bidmachine.ads.networks.adaptiverendering.f.c();
                        return null;
                    }
                    return "in ".concat(str);
                }
                return str;
            case 16:
                SourceFlow pair = (SourceFlow) obj;
                pair.getClass();
                String name = (String) pair.first;
                Object pairValue = pair.second;
                // Formats name=value, or just the name when the value is null. For example, a
                // first of "id" and a second of 5 give "id=5".
                if (pairValue != null) {
                    return name + "=" + pairValue;
                }
                return name;
            case 17:
                return UniversalRequestDataStoreProvider.b((CorruptionException) obj);
            case 18:
                OrderedRegistry registry = (OrderedRegistry) obj;
                registry.getClass();
                // The registry key must be an ExtraTextHolder. Its text is stored in a TextEntry
                // under RequestTracker.entryKey.
                registry.addEntry(RequestTracker.entryKey, new TextEntry(((ExtraTextHolder) registry.key).text, null));
                return UnitValue.INSTANCE;
            case 19:
                return Vg.a((Wg) obj);
            case 20:
                return Wj.a((I2) obj);
            case 21:
                return com.inmobi.media.ci.b((com.inmobi.media.ki) obj);
            case 22:
                return com.inmobi.media.ci.a((com.inmobi.media.ki) obj);
            case 23:
                return com.inmobi.media.ci.c((com.inmobi.media.ki) obj);
            case 24:
                return com.inmobi.media.ci.a((JSONObject) obj);
            case 25:
                return com.moloco.sdk.acm.http.c.a((CallbackRegistry) obj);
            case 26:
                return com.moloco.sdk.internal.http.a.a((ExtraTextHolder) obj);
            case 27:
                return G.a((com.moloco.sdk.internal.ortb.model.z) obj);
            case 28:
                return I.a((com.moloco.sdk.internal.ortb.model.z) obj);
            default:
                // Every selector not listed above, including negatives and values above 28, passes
                // a fixed tag string and the argument to a$a.a.
                return a$a.a("playback_control_button", (SemanticsPropertyReceiver) obj);
        }
    }
}
