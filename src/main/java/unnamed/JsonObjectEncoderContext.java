/*
 * Writes values as JSON through one shared JsonWriter, choosing a form by the value's type. The
 * order is null, numbers, arrays, collections, string-keyed maps, exact-class object encoders,
 * exact-class plain value encoders, enums, and finally the fallback encoder. The add methods write
 * a field name and then a value. encodeField and encodeValue call each other, and encoders receive
 * this context back, so nested structures all go through the same writer. ensureActive guards
 * writes with the root flag.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Encodes objects as JSON through a JsonWriter.
public final class JsonObjectEncoderContext implements FieldEncoderContext, ValueWriterContext
{
    /**
     * map1 maps classes to ObjectValueEncoder and map2 maps classes to PlainValueEncoder. Both are
     * looked up by the value's exact runtime class, so a subclass does not match an encoder
     * registered for its parent. ignoreNullValues decides whether null fields are dropped or
     * written as null.
     */
    public JsonObjectEncoderContext(Writer writer, HashMap map1, HashMap map2, FallbackEncoder fallbackEncoder, boolean ignoreNullValues)
    {
        this.root = true;
        // Only the wrapped Writer is kept, and nothing in this class flushes or closes it, so the
        // caller keeps that job.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = map1;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectValueEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    /**
     * Final and set to true by the only constructor.
     */
    public final boolean root;

    @Override
    public final FieldEncoderContext add(FieldLabel labeledField, Object value) throws IOException
    {
        // Goes through encodeField, so a null value here follows the ignoreNullValues rule.
        return encodeField(value, labeledField.name);
    }

    @Override
    public final ValueWriterContext stringValue(String value) throws IOException
    {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueWriterContext booleanValue(boolean value) throws IOException
    {
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext addBoolean(FieldLabel labeledField, boolean value) throws IOException
    {
        // Primitive fields can't be null, so these add methods always write the name followed by
        // the value, whatever ignoreNullValues says.
        String name = labeledField.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext addInt(FieldLabel labeledField, int value) throws IOException
    {
        String name = labeledField.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext addDouble(FieldLabel labeledField, double value) throws IOException
    {
        String name = labeledField.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final FieldEncoderContext addLong(FieldLabel labeledField, long value) throws IOException
    {
        String name = labeledField.name;
        ensureActive();
        writer.name(name);
        ensureActive();
        writer.value(value);
        return this;
    }

    /**
     * The order of checks decides the output. A Map is handled before the registered encoders are
     * consulted, so an encoder registered for a Map class is never reached. Registered encoders
     * are tried before enum handling, so they override it for their class.
     */
    public final JsonObjectEncoderContext encodeValue(Object value) throws IOException
    {
        JsonWriter writer = this.writer;
        if(value == null) {
            // A bare null becomes JSON null even when ignoreNullValues is set, because that flag
            // only applies in encodeField. A null list element therefore appears as null.
            writer.nullValue();
            return this;
        } else if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. For example, the
                // bytes {1, 2, 3} are written as "AQID".
                String encoded = Base64.encodeToString(bytes, 2);
                ensureActive();
                writer.value(encoded);
            } else {
                // Every other array becomes a JSON array, and an empty array gives []. Primitive
                // elements are written directly. Number[] and other object arrays recurse through
                // encodeValue, so nested values get the full type dispatch.
                writer.beginArray();
                if (value instanceof int[]) {
                    int[] ints = (int[])value;
                    int length = ints.length;
                    for (int index = 0; index < length; ++index) {
                        int item = ints[index];
                        this.writer.value(item);
                    }
                } else if (value instanceof long[]) {
                    long[] longs = (long[])value;
                    int length = longs.length;
                    for (int index = 0; index < length; ++index) {
                        long item = longs[index];
                        this.ensureActive();
                        this.writer.value(item);
                    }
                } else if (value instanceof double[]) {
                    double[] doubles = (double[])value;
                    int length = doubles.length;
                    for (int index = 0; index < length; ++index) {
                        double item = doubles[index];
                        this.writer.value(item);
                    }
                } else if (value instanceof boolean[]) {
                    boolean[] booleans = (boolean[])value;
                    int length = booleans.length;
                    for (int index = 0; index < length; ++index) {
                        boolean item = booleans[index];
                        this.writer.value(item);
                    }
                } else if (value instanceof Number[]) {
                    Number[] numbers = (Number[])value;
                    int length = numbers.length;
                    for (int index = 0; index < length; ++index) {
                        Number item = numbers[index];
                        this.encodeValue(item);
                    }
                } else {
                    // Any remaining array is treated as an object array, and each element is
                    // encoded recursively.
                    Object[] objects = (Object[])value;
                    int length = objects.length;
                    for (int index = 0; index < length; ++index) {
                        Object item = objects[index];
                        this.encodeValue(item);
                    }
                }
                this.writer.endArray();
            }
        } else if (value instanceof Collection) {
            Collection collection = (Collection)value;
            this.writer.beginArray();
            Iterator items = collection.iterator();
            while (items.hasNext()) {
                Object item = items.next();
                this.encodeValue(item);
            }
            this.writer.endArray();
        } else if (value instanceof Map) {
            // Maps become JSON objects whose keys must be Strings. A non-String key fails the cast
            // and is reported as an EncodingException naming the key and its class. Each value
            // goes through encodeField, so null map values follow ignoreNullValues.
            Map map = (Map)value;
            this.writer.beginObject();
            Iterator entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                Object key = entry.getKey();
                try {
                    this.encodeField(entry.getValue(), (String)key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), e);
                }
            }
            this.writer.endObject();
        } else {
            Class valueClass = value.getClass();
            // The object encoder writes its fields into this same context between beginObject and
            // endObject, so its output is nested as a JSON object.
            ObjectValueEncoder objectEncoder = (ObjectValueEncoder)this.objectEncoders.get(valueClass);
            if (objectEncoder != null) {
                this.writer.beginObject();
                objectEncoder.encode(value, this);
                this.writer.endObject();
            } else {
                Class plainClass = value.getClass();
                PlainValueEncoder valueEncoder = (PlainValueEncoder)this.valueEncoders.get(plainClass);
                if (valueEncoder != null) {
                    // A plain value encoder writes a single bare value, for example through
                    // stringValue or booleanValue, with no surrounding object.
                    valueEncoder.encode(value, this);
                } else {
                    if (value instanceof Enum) {
                        // A NumberedEnum is written as its getValue() integer. Any other enum is
                        // written as its constant name, so a constant RED becomes "RED".
                        if (value instanceof NumberedEnum) {
                            int number = ((NumberedEnum) value).getValue();
                            this.ensureActive();
                            this.writer.value(number);
                        } else {
                            String enumName = ((Enum) value).name();
                            this.ensureActive();
                            this.writer.value(enumName);
                        }
                    } else {
                        // Values matched by nothing above are wrapped in an object and handed to
                        // the fallback encoder.
                        this.writer.beginObject();
                        this.fallbackEncoder.encode(value, this);
                        this.writer.endObject();
                    }
                }
            }
        }
        return this;
    }

    /**
     * With ignoreNullValues true, a null field writes nothing at all, not even its name. With it
     * false, a null field "a" produces "a": null. A non-null value writes its name and then goes
     * through encodeValue.
     */
    public final JsonObjectEncoderContext encodeField(Object value, String name) throws IOException {
        if(ignoreNullValues) {
            if (value == null)
                return this;
        } else if(value == null) {
            ensureActive();
            this.writer.name(name);
            this.writer.nullValue();
            return this;
        }
        ensureActive();
        this.writer.name(name);
        return this.encodeValue(value);
    }

    /**
     * Reports an illegal state through CoroutineErrors when root is false. Since root is final and
     * set to true, the check passes for instances built by this constructor.
     */
    public final void ensureActive() {
        if(!root) {
            CoroutineErrors.illegalState("Parent context used since this context was created. Cannot use this context anymore.");
        } else
            return;
    }

}
