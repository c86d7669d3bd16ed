package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object that keeps its names in the order they were put, the companion of {@link JsonArray};
 * written as text by {@link JSONStringer}.
 */
public class JsonObject {

    /** The JSON null: the same sentinel as {@link JSONObject#NULL}, so that both writers print it as null. */
    public static final Object NULL = JSONObject.NULL;

    private final Map<String, Object> nameValuePairs = new LinkedHashMap<>();

    public JsonObject() {
    }

    /** Puts a value under a name, in place of the one it had; a null value removes the name. */
    public JsonObject put(String name, Object value) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        if (value == null) {
            nameValuePairs.remove(name);
            return this;
        }
        if (value instanceof Number) {
            JsonConverter.checkDouble(((Number) value).doubleValue());
        }
        nameValuePairs.put(name, value);
        return this;
    }

    /**
     * Makes a value fit for a JSON tree: null becomes {@link #NULL}, collections and arrays become
     * {@link JsonArray}s, maps become {@link JsonObject}s, primitives and strings stay as they are and
     * anything else becomes its string; null when it can't be wrapped.
     */
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof JsonArray || o instanceof JsonObject || o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new JsonArray((Collection<?>) o);
            }
            if (o.getClass().isArray()) {
                return new JsonArray(o);
            }
            if (o instanceof Map) {
                JsonObject object = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                    || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                    || o instanceof String) {
                return o;
            }
            return o.toString();
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            for (Map.Entry<String, Object> entry : nameValuePairs.entrySet()) {
                stringer.key(entry.getKey()).value(entry.getValue());
            }
            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
