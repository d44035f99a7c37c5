/*
 * Accepts a file name only when it starts with the stored prefix, compared case-sensitively; the
 * directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String s) {
        return s.startsWith(prefix);
    }
}
