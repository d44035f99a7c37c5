/*
 * A Gson ObjectConstructor that builds instances of the stored Type through one of two static
 * ConstructorConstructor helpers; value 0 selects the first and any other value the second.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeConstructor implements ObjectConstructor {
    public final Type type;
    public final int value;

    public TypeConstructor(Type type, int i) {
        this.value = i;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.value) {
            case 0:
                return ConstructorConstructor.m(this.type);
            default:
                return ConstructorConstructor.f(this.type);
        }
    }
}
