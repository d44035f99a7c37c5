package unnamed;

import java.io.File;

/**
 * Interface for resolving and storing files for a {@link DataSource3}.
 */

public interface FileResolver {

    /**
     * Returns the file associated with the given {@link DataSource3}.
     *
     * @param source The {@link DataSource3} from which to retrieve the file.
     * @return The {@link File} object.
     */
    File resolveFile(DataSource3 source);

    /**
     * Stores the given {@link DataSource3} using the given callback.
     *
     * @param source The {@link DataSource3} to be stored.
     * @param callback The {@link OnResultCallback} to use.
     */
    void store(DataSource3 source, OnResultCallback callback);
}
