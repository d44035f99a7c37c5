package unnamed;

import java.io.File;

/**
 * A screenshot picked for the feedback: its key and its file.
 */
public final class ShotEntry {
    public final String key;
    public final File file;

    public ShotEntry(String key, File file) {
        this.key = key;
        this.file = file;
    }
}
