/*
 * Writes JSON text into a StringBuilder in the order its calls arrive. A stack of Scope values
 * tracks the open arrays and objects, so it knows whether a comma, a colon or nothing goes before
 * the next token. Calls made out of nesting order are rejected with JSONException. Callers open
 * with array or object, add keys and values, and close with the matching end call. With an indent,
 * each entry starts on a new line, indented once per open level.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Writes JSON text in the order values are given, optionally indented. Used by the order-keeping
 * {@link JsonArray} and {@link JsonObject}.
 */
public class JSONStringer {

    /** Where the writer is: inside an array or object (empty or not), after a key, or outside any. */
    public enum Scope {
        /**
         * An array with nothing written yet, so its first value gets no leading comma.
         */
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        /**
         * An object whose last key still waits for its value; only a value or a nested open may
         * follow.
         */
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        /**
         * A bare scope: values in it get no comma or colon before them.
         */
        NULL
    }

    /** The text written so far. */
    public final StringBuilder out = new StringBuilder();

    /**
     * The innermost scope is last, and the stack size sets the indentation depth.
     */
    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null means compact output; otherwise this is the string written once per depth after each
     * newline.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    /** Starts a nested array or object (or, with {@link Scope#NULL}, a bare run of values). */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Once a root has been closed the stack is empty but the buffer is not, so a second root
        // is rejected.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /** Ends what {@link #open} started. */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // An empty container closes on the same line, giving {} or []. A non-empty one puts its
        // bracket on a new line at the outer depth.
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    /**
     * With indent 2, object().key("a").value(1).endObject() writes "{", then a newline, two spaces
     * and "a" in quotes, then ": 1", then a newline and "}". Without an indent the same calls give
     * {"a":1}.
     */
    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // A second key gets a comma. A key in an array, outside any scope or right after another
        // key throws.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // The order-keeping array writes itself through this stringer, so it places its own
        // separators.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(number((Number) value));
        } else if (value instanceof JsonObject || value instanceof JSONObject || value instanceof JSONArray) {
            out.append(value);
        } else {
            string(value.toString());
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private static String number(Number number) throws JSONException {
        // NaN and the infinities have no JSON form and throw. 2.0 is written as 2 because it
        // equals its long value, while 2.5 keeps its decimal text.
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new JSONException("Forbidden numeric value: " + number);
        }
        if (number instanceof Double || number instanceof Float) {
            long l = number.longValue();
            if (d == l) {
                return Long.toString(l);
            }
        }
        return number.toString();
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                // The slash is escaped too, so a/b comes out with a backslash before the slash.
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    // Other control characters below 0x20 become a backslash, u and four hex
                    // digits, so char 1 ends in 0001.
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    /** The JSON written, or null while it is incomplete. */
    @Override
    public String toString() {
        // Text is returned even while scopes are still open; only an empty buffer gives null.
        return out.length() == 0 ? null : out.toString();
    }
}
