/*
 * Reads attribute values from a context's theme, following references to their final value. It
 * offers typed fallbacks when the attribute is missing, or a formatted error when a value is
 * required.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributes {

    public static int getInt(int i, Context context, int i2) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        // Type 16 is TypedValue.TYPE_INT_DEC. An unresolved attribute, or a value of any other
        // type such as a hex int, returns the default i2.
        return (resolveTypedValue == null || resolveTypedValue.type != 16) ? i2 : resolveTypedValue.data;
    }

    public static boolean getBoolean(Context context, int i, boolean z) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any non-zero data counts as true, and other
        // types return the default z.
        return (resolveTypedValue == null || resolveTypedValue.type != 18) ? z : resolveTypedValue.data != 0;
    }

    public static TypedValue requireTypedValue(Context context, int i, String str) {
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        if (resolveTypedValue != null) {
            return resolveTypedValue;
        }
        // The message names both the caller-supplied component and the attribute's resource name,
        // so the missing theme entry can be found.
        CompositeCallback.throwFormatted("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                new Object[]{str, context.getResources().getResourceName(i)});
        return null;
    }

    public static TypedValue resolveTypedValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, the theme follows references to the final value; an
        // attribute that is not found yields null instead of an empty TypedValue.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }
}
