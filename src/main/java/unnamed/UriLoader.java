/*
 * Model loader for Uri objects: handles() accepts those whose scheme is in SCHEMES, and
 * buildLoadData pairs a UriFetcher for the uri with the key from the converter. The width, height
 * and options are ignored.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds load data for {@link Uri}s with a file, content or android.resource scheme.
 */
public final class UriLoader implements ModelLoader {

    /**
     * Schemes this loader handles.
     */
    public static final Set SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<String>(Arrays.<String>asList("file", "content", "android.resource")));

    public final UriToUrlConverter converter;

    public UriLoader(UriToUrlConverter converter) {
        this.converter = converter;
    }

    @Override
    public final LoadData buildLoadData(Object o, int width, int height, RequestOptions options) {
        Uri uri = (Uri) o;
        return new LoadData(new UriFetcher(uri), converter.convert(uri));
    }

    @Override
    public final boolean handles(Object o) {
        // A uri with no scheme (a relative uri) gives null, which the set does not contain, so it
        // is rejected. A non-Uri argument fails the cast here and in buildLoadData.
        Uri uri = (Uri) o;
        return SCHEMES.contains(uri.getScheme());
    }
}
