/*
 * Writer interface whose methods write a JSON name or a boolean and return a writer so calls can
 * be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter writeName(String value) throws IOException;

    JsonValueWriter writeBoolean(boolean value) throws IOException;
}
