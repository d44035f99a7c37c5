/*
 * Writes a named file as two fields to a ValueWriter, filename first and then contents. One shared
 * INSTANCE serves all calls, because the encoder holds no state.
 */
package unnamed;

import java.io.IOException;

public final class FileContentsEncoder implements FieldObjectEncoder {
    public static final FileContentsEncoder INSTANCE = new FileContentsEncoder();

    public static final EncodedField FILENAME_KEY =
            EncodedField.create("filename");

    public static final EncodedField CONTENTS_KEY =
            EncodedField.create("contents");

    @Override
    public void encode(
            Object value,
            Object context) throws IOException {
        // value must be a NamedFile whose runtime type is NamedFileData, and context must be a
        // ValueWriter, or the casts throw ClassCastException.
        NamedFile file = (NamedFile) value;
        ValueWriter valueWriter = (ValueWriter) context;
        String str = ((NamedFileData) file).filename;
        valueWriter.writeObject(FILENAME_KEY, str);
        byte[] bytes = ((NamedFileData) file).contents;
        valueWriter.writeObject(CONTENTS_KEY, bytes);
    }
}
