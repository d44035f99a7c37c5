/*
 * Holds a header parameter as a name/value pair with case-folded hashing and a toString that fixes
 * escapeValue to false.
 */
package unnamed;

import java.util.Locale;

public final class HeaderParam {
    public final String name;
    public final String value;

    public HeaderParam(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof HeaderParam)) {
            return false;
        }
        HeaderParam other = (HeaderParam) obj;
        // Both fields are compared with TextCompare.equals and the flag true. hashCode lowercases
        // both fields under Locale.ROOT, so values that differ only in case hash alike.
        return TextCompare.equals(other.name, this.name, true) && TextCompare.equals(other.value, this.value, true);
    }

    public final int hashCode() {
        Locale locale = Locale.ROOT;
        String lowerCase = this.name.toLowerCase(locale);
        String lowerCase2 = this.value.toLowerCase(locale);
        int nameHash = lowerCase.hashCode();
        // This equals valueHash + nameHash * 32. For example, a name hash of 1 and a value hash of
        // 2 give 2 + 31 + 1 = 34.
        return lowerCase2.hashCode() + nameHash * 31 + nameHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HeaderValueParam(name=");
        builder.append(this.name);
        builder.append(", value=");
        return ListFactory.appendAndBuild(this.value, ", escapeValue=false)", builder);
    }
}
