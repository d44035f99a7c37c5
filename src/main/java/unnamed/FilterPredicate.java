/*
 * Predicate whose test is chosen by the type code fixed at construction. Types 0 and 1 hand the
 * value as a string to a static HttpDataSource check, type 2 accepts map entries whose key is
 * non-null, and type 3 accepts any non-null string.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

public final class FilterPredicate implements ItemFilter {
    public final int type;

    public FilterPredicate(int type) {
        this.type = type;
    }

    @Override
    public final boolean apply(Object value) {
        boolean result;
        switch (this.type) {
            case 0:
                result = HttpDataSource.b((String)value);
                break;
            case 1:
                result = androidx.media3.datasource.HttpDataSource.a((String)value);
                break;
            case 2:
                result = ((Map.Entry)value).getKey() != null;
                break;
            case 3:
                // The cast still throws ClassCastException for a non-string value, so type 3
                // rejects null but fails on other types.
                if((String)value != null) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 4:
                result = ((com.adsurge.adn.g.l.b)null).a((Map.Entry)value);
                break;
            default:
                result = ((com.adsurge.adn.g.l.b)null).a((String)value);
        }

        return result;
    }
}
