package unnamed;

import java.io.File;

/**
 * The ad card downloads' cache filter (once SizedCacheFactory kind 8): a card file already on disk
 * is used as it is.
 */
public final class AdCardCacheFilter implements FileNameFilter {
    @Override
    public boolean accept(File file, String url) {
        return false;
    }
}
