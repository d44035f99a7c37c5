/*
 * Streams Java values as JSON through android.util.JsonWriter, choosing an encoding by runtime
 * type. encodeObject is the dispatcher. It handles null, numbers, arrays, collections and maps
 * itself, then looks up a per-class object encoder or value encoder, then handles enums, and
 * finally hands anything else to the fallback encoder inside a JSON object. Encoders call back
 * into the typed write methods and encodeField, which recurse through encodeObject, so one
 * instance writes a whole nested tree to a single writer.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoder implements ValueWriter, JsonValueWriter {
    public final boolean active;
    public final JsonWriter jsonWriter;
    /**
     * Keyed by exact Class; a value found here is written wrapped in a JSON object.
     */
    public final Map objectEncoders;
    /**
     * Keyed by exact Class; a value found here is written as whatever its encoder emits, with no
     * wrapping object.
     */
    public final Map valueEncoders;
    public final ObjectEncoding fallbackEncoder;
    /**
     * When true, a null field is left out entirely, name included; when false, it is written as
     * its name followed by null.
     */
    public final boolean ignoreNullValues;


    public JsonValueEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, ExtendedListener fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final JsonValueWriter writeName(String value) throws IOException {
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final JsonValueWriter writeBoolean(boolean value) throws IOException {
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    /**
     * Writes a name and then a value, so it must be called while a JSON object is open.
     */
    @Override
    public final ValueWriter writeBoolean(FieldInfo field, boolean value) throws IOException {
        String name = field.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeInt(FieldInfo field, int value) throws IOException {
        String name = field.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        // The int is widened to long, and JsonWriter's long overload writes the same digits.
        this.jsonWriter.value((long)value);
        return this;
    }

    @Override
    public final ValueWriter writeDouble(FieldInfo field, double value) throws IOException {
        String name = field.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeLong(FieldInfo field, long value) throws IOException {
        String name = field.name;
        this.checkActive();
        this.jsonWriter.name(name);
        this.checkActive();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeObject(FieldInfo field, Object value) throws IOException {
        // Field values go through encodeField so that the null policy applies.
        this.encodeField(value, field.name);
        return this;
    }

    public final JsonValueEncoder encodeObject(Object value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        // Dispatch order matters: a Number is written directly here and never reaches a registered
        // encoder.
        if (value == null) {
            writer.nullValue();
            return this;
        } else if (value instanceof Number) {
            writer.value((Number)value);
            return this;
        } else {
            if (value.getClass().isArray()) {
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[])value;
                    this.checkActive();
                    // Flag 2 is Base64.NO_WRAP, so the bytes become one JSON string without line
                    // breaks instead of an array of numbers.
                    writer.value(Base64.encodeToString(bytes, 2));
                    return this;
                } else {
                    // Other arrays become JSON arrays. Primitive arrays are written element by
                    // element and object arrays recurse, so nested arrays come out nested.
                    writer.beginArray();
                    int index;
                    int length;
                    if (value instanceof int[]) {
                        int[] ints = (int[])value;
                        length = ints.length;

                        for(index = 0; index < length; ++index) {
                            writer.value((long)ints[index]);
                        }
                    } else if (value instanceof long[]) {
                        long[] longs = (long[])value;
                        length = longs.length;

                        for(index = 0; index < length; ++index) {
                            long item = longs[index];
                            this.checkActive();
                            writer.value(item);
                        }
                    } else if (value instanceof double[]) {
                        double[] doubles = (double[])value;
                        length = doubles.length;

                        for(index = 0; index < length; ++index) {
                            writer.value(doubles[index]);
                        }
                    } else if (value instanceof boolean[]) {
                        boolean[] booleans = (boolean[])value;
                        length = booleans.length;

                        for(index = 0; index < length; ++index) {
                            writer.value(booleans[index]);
                        }
                    } else if (value instanceof Number[]) {
                        Number[] numbers = (Number[])value;
                        length = numbers.length;

                        for(index = 0; index < length; ++index) {
                            // Elements go back through encodeObject, so a null element becomes
                            // JSON null.
                            this.encodeObject(numbers[index]);
                        }
                    } else {
                        Object[] items = (Object[])value;
                        length = items.length;

                        for(index = 0; index < length; ++index) {
                            this.encodeObject(items[index]);
                        }
                    }

                    writer.endArray();
                    return this;
                }
            } else if (value instanceof Collection) {
                Collection collection = (Collection)value;
                writer.beginArray();
                Iterator iterator = collection.iterator();

                // Elements are written in the collection's iterator order: a List keeps its order,
                // while a HashSet writes in hash order.
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    this.encodeObject(item);
                }

                writer.endArray();
                return this;
            } else if (value instanceof Map) {
                Map map = (Map)value;
                writer.beginObject();
                Set entries = map.entrySet();
                Iterator iterator = entries.iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    Object key = entry.getKey();

                    try {
                        // Keys must be Strings; any other key raises ClassCastException, which is
                        // rethrown as EncodeFailure naming the key and its class. A null value
                        // drops the entry when ignoreNullValues is set.
                        String s = (String)key;
                        this.encodeField(entry.getValue(), s);
                    } catch (ClassCastException e) {
                        throw new EncodeFailure(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }

                writer.endObject();
                return this;
            } else {
                // Both lookups use getClass, so only an exact class matches; a subclass of a
                // registered class, or an enum constant with its own body, misses the map.
                EncoderBase objectEncoder = (ObjectEncoding)this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    writer.beginObject();
                    // The encoder writes fields into the object opened above, through this
                    // instance's write methods.
                    objectEncoder.encode(value, this);
                    writer.endObject();
                    return this;
                } else {
                    EncoderBase valueEncoder = (ValueEncoding)this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        // A value encoder writes one value itself, without surrounding braces.
                        valueEncoder.encode(value, this);
                        return this;
                    } else if (value instanceof Enum) {
                        // NumberedEnum constants are written as their number, and other enums as
                        // their constant name; for example, a constant RED becomes the string RED.
                        if (value instanceof NumberedEnum) {
                            int number = ((NumberedEnum)value).getNumber();
                            this.checkActive();
                            writer.value((long)number);
                            return this;
                        } else {
                            String name = ((Enum)value).name();
                            this.checkActive();
                            writer.value(name);
                            return this;
                        }
                    } else {
                        // Anything still unmatched is wrapped in an object and filled in by the
                        // fallback encoder.
                        writer.beginObject();
                        this.fallbackEncoder.encode(value, this);
                        writer.endObject();
                        return this;
                    }
                }
            }
        }
    }

    public final JsonValueEncoder encodeField(Object value, String name) throws IOException {
        // The name is always written before the value, so callers must be inside a JSON object,
        // such as one opened for an ObjectEncoding or for a Map.
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }
            this.checkActive();
            this.jsonWriter.name(name);
            return this.encodeObject(value);
        } else {
            this.checkActive();
            this.jsonWriter.name(name);
            if (value == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            return this.encodeObject(value);
        }
    }

    public final void checkActive() {
        // Only logs a warning; the write that follows still happens.
        if (!this.active) {
           Log2.warn("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
