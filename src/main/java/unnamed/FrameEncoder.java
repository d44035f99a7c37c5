/*
 * Serializes a stack frame into a ValueWriter under five named fields: pc, symbol, file, offset
 * and importance. It is used through a single shared instance.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements ExtendedListener {
    public static final FrameEncoder instance = new FrameEncoder();
    public static final FieldDescriptor PC_KEY = FieldDescriptor.of("pc");
    public static final FieldDescriptor SYMBOL_KEY = FieldDescriptor.of("symbol");
    public static final FieldDescriptor FILE_KEY = FieldDescriptor.of("file");
    public static final FieldDescriptor OFFSET_KEY = FieldDescriptor.of("offset");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // The value must be a StackFrame and the writer a ValueWriter; any other type raises
        // ClassCastException at these casts.
        CrashFrameBase frame = (CrashFrameBase) value;
        ValueWriter output = (ValueWriter) writer;
        // pc and offset are written as longs, importance as an int, and symbol and file as
        // objects, in the order the descriptors are declared.
        output.writeLong(PC_KEY, ((StackFrame) frame).pc);
        output.writeObject(SYMBOL_KEY, ((StackFrame) frame).symbol);
        output.writeObject(FILE_KEY, ((StackFrame) frame).file);
        output.writeLong(OFFSET_KEY, ((StackFrame) frame).offset);
        output.writeInt(IMPORTANCE_KEY, ((StackFrame) frame).importance);
    }
}
