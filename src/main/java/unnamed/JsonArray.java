/*
 * An ordered list of JSON values kept in an ArrayList, with typed add methods, index-based set
 * methods, strict get accessors and lenient opt accessors. The getX methods read through get,
 * which throws JSONException for an out-of-range index or a null slot, and convert the value with
 * JsonConverter, throwing when the conversion yields null. The optX methods read through opt,
 * which returns null instead of throwing, and substitute a fallback for a missing or unconvertible
 * value. Serialization always goes through writeTo into a JSONStringer, which toString and
 * toIndentedString share.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

public class JsonArray {

    /**
     * Can hold null slots: set pads gaps with null, opt returns such a slot as null, and get
     * rejects it.
     */
    private final List<Object> values;

    public JsonArray() {
        values = new ArrayList<Object>();
    }

    public JsonArray(JsonTokener readFrom) throws JSONException {
        // Takes the values of the next value in the tokener, which must be an array.
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            // The parsed array's list is taken by reference, not copied, so this instance and the
            // parsed one share storage.
            this.values = ((JsonArray) object).values;
        } else {
            // Reached when the next value is anything but an array, such as an object or a
            // primitive.
            throw JsonConverter.typeException(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Reflection makes this accept any array type, including primitive arrays. Each element is
     * passed through JsonObject.wrap before being stored.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        int length = Array.getLength(array);
        // Sized to the source length so that adding elements does not grow the list.
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addObject(JsonObject.wrap(Array.get(array, i)));
        }
    }

    @RequiresApi(api = 19)
    public JsonArray(Collection<?> copyFrom) {
        this();
        // A null collection produces an empty array rather than an exception.
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                addObject(JsonObject.wrap(o));
            }
        }
    }

    public boolean optBoolean(int idx) {
        return optBoolean(idx, false);
    }

    public JsonArray putDouble(int idx, double value) throws JSONException {
        return set(idx, value);
    }

    /**
     * True for an out-of-range index, a null slot or the JsonObject.NULL sentinel.
     */
    public boolean isNull(int idx) {
        Object value = opt(idx);
        return value == null || value == JsonObject.NULL;
    }

    public JsonArray addInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Unlike addChecked and set, this stores numbers without the checkDouble validation.
     */
    public JsonArray addObject(Object value) {
        values.add(value);
        return this;
    }

    public JsonObject optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    public JsonArray putInt(int idx, int value) throws JSONException {
        return set(idx, value);
    }

    public String optString(int idx, String fallback) {
        Object object = opt(idx);
        String result = JsonConverter.toStringValue(object);
        return result != null ? result : fallback;
    }

    public double optDouble(int idx, double fallback) {
        Object val = opt(idx);
        Double doubleValue = JsonConverter.toDouble(val);
        return doubleValue != null ? doubleValue : fallback;
    }

    /**
     * Each element is handed to stringer.value unchanged, so nested JsonArray and JsonObject
     * values are rendered by the stringer.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    public JsonObject toJsonObject(JsonArray names) throws JSONException {
        JsonObject result = new JsonObject();
        // Pairs names[i] with values[i] up to the shorter length. For example, 3 names and 2
        // values give an object with 2 entries.
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            // An empty names array or an empty value array yields null, not an empty object.
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonConverter.toStringValue(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both delegate to the list, so element order matters.
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a human-readable JSON string for debugging, such as:
     * <pre>{@code
     *     [
     *         94043,
     *         90210
     *     ]}</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Writes the elements in a NULL scope opened and closed with empty strings, so no brackets
     * surround the output. The separator is appended straight to the buffer before every element
     * except the first, so 3 values get 2 separators.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        int size = values.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    public int getInt(int idx) throws JSONException {
        Object value = get(idx);
        Integer result = JsonConverter.toInteger(value);
        if (result == null) {
            // Thrown when the element exists but JsonConverter cannot turn it into an Integer.
            throw JsonConverter.createValueException(idx, value,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Object remove(int index) {
        // An out-of-range index returns null instead of throwing. A valid index shifts later
        // elements down by one.
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    public JsonArray putLong(int idx, long value) throws JSONException {
        return set(idx, value);
    }

    public JsonArray addDouble(double value) throws JSONException {
        // The value goes through checkDouble before it is stored, so a value that check rejects
        // never enters the list.
        values.add(JsonConverter.checkDouble(value));
        return this;
    }

    public String optString(int idx) {
        return optString(idx, "");
    }

    public long optLong(int idx, long fallback) {
        Object val = opt(idx);
        Long longValue = JsonConverter.toLong(val);
        return longValue != null ? longValue : fallback;
    }

    public JsonArray addLong(long value) {
        values.add(value);
        return this;
    }

    public boolean optBoolean(int idx, boolean fallback) {
        Object val = opt(idx);
        Boolean booleanValue = JsonConverter.toBoolean(val);
        return booleanValue != null ? booleanValue : fallback;
    }

    /**
     * Two failures are mapped to JSONException: a null slot, for example a gap left by set, and an
     * out-of-range index, whether negative or too large.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonConverter.createValueException(index, object,
                                                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Object opt(int index) {
        // Never throws. An out-of-range index and a null slot both come back as null.
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    public double getDouble(int idx) throws JSONException {
        Object val = get(idx);
        Double doubleValue = JsonConverter.toDouble(val);
        if (doubleValue == null) {
            throw JsonConverter.createValueException(idx, val,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return doubleValue;
    }

    public JsonArray set(int index, Object value) throws JSONException {
        // Numbers are validated before the list is touched, so a rejected value leaves the array
        // unchanged.
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number) value).doubleValue());
        }

        // Pads with nulls until index is valid. For example, with size 2, set(5, x) appends four
        // nulls and overwrites slot 5, leaving size 6 with null slots 2 to 4. A negative index
        // skips the loop, and values.set then throws IndexOutOfBoundsException.
        while (this.values.size() <= index) {
            this.values.add(null);
        }
        values.set(index, value);

        return this;
    }

    public JsonArray putBoolean(int idx, boolean value) throws JSONException {
        return set(idx, value);
    }

    public long optLong(int idx) {
        return optLong(idx, 0L);
    }

    public int length() {
        return values.size();
    }

    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonConverter.toStringValue(object);
        if (result == null) {
            throw JsonConverter.createValueException(index, object,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double optDouble(int idx) {
        // NaN is the default, so callers must test with Double.isNaN rather than ==.
        return optDouble(idx, Double.NaN);
    }

    public boolean getBoolean(int idx) throws JSONException {
        Object val = get(idx);
        Boolean booleanValue = JsonConverter.toBoolean(val);
        if (booleanValue == null) {
            throw JsonConverter.createValueException(idx, val,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return booleanValue;
    }

    @Override
    public String toString() {
        // Serialization failures are swallowed, so this can return null instead of text.
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public long getLong(int idx) throws JSONException {
        Object val = get(idx);
        Long longValue = JsonConverter.toLong(val);
        if (longValue == null) {
            throw JsonConverter.createValueException(idx, val,
                                                     StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    public void addChecked(Object value) throws JSONException {
        // Applies the same numeric validation as set before appending.
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number) value).doubleValue());
        }
        addObject(value);
    }

    public int optInt(int idx) {
        return optInt(idx, 0);
    }

    public JsonArray addBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonConverter.createValueException(index, object,
                                                 StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int optInt(int idx, int fallback) {
        Object val = opt(idx);
        Integer intValue = JsonConverter.toInteger(val);
        // The fallback covers both a missing index and a value that JsonConverter cannot convert
        // to Integer.
        return intValue != null ? intValue : fallback;
    }
}
