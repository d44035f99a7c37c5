/*
 * Writes a single value to a JsonValueWriter: kind 0 writes a String through writeName, and any
 * other kind writes a Boolean through writeBoolean.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveEncoder implements PrimitiveValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {

        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        switch(kind)
        {
            case 0:
                String text = (String) value;
                JsonValueWriter jsonValueWriter = (JsonValueWriter) context;
                jsonValueWriter.writeName(text);
                break;
            default:
                // value must match the kind chosen at construction, or the cast throws
                // ClassCastException.
                Boolean flag = (Boolean) value;
                jsonValueWriter = (JsonValueWriter) context;
                jsonValueWriter.writeBoolean(flag);
                break;
        }
    }
}
