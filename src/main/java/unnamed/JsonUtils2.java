/*
 * Formats JSON text for display by walking it one character at a time, adding a line break and tab
 * indentation after each opening bracket, before each closing bracket and after each comma outside
 * string literals. appendIndent writes the tabs, and getStringOrNull reads an optional string
 * field from a JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    // 格式化json，加入换行和缩进
    public static String prettyPrint(String json) {
        long var = System.currentTimeMillis();
        // Null and empty input both give an empty string, as does any exception caught at the end.
        if (json == null || "".equals(json)) {
            if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            char ch;
            char last = '\0';
            int indent = 0;
            // Brackets and commas inside a string literal are copied without line breaks; inQuote
            // flips on each quote not preceded by a backslash that is itself unescaped.
            boolean inQuote = false;
            for (int i = 0; i < json.length(); i++) {
                ch = json.charAt(i);
                switch (ch) {
                    case '{':
                    case '[':
                        stringBuilder.append(ch);
                        if (!inQuote) {
                            stringBuilder.append('\n');
                            // Tracing {"a":1,"b":[2]} gives each key on its own line one tab in,
                            // the 2 two tabs in, then ] one tab in and } at column zero.
                            appendIndent(stringBuilder, ++indent);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!inQuote) {
                            stringBuilder.append('\n');
                            // The depth drops before the closer is written; with unbalanced input
                            // indent can go negative, and appendIndent then writes no tabs because
                            // its loop never runs.
                            appendIndent(stringBuilder, --indent);
                        }
                        stringBuilder.append(ch);
                        break;
                    case '"':
                        if (last != '\\') {
                            inQuote = !inQuote;
                        }
                        stringBuilder.append(ch);
                        break;
                    case ',':
                        stringBuilder.append(ch);
                        if (last != '\\' && !inQuote) {
                            stringBuilder.append('\n');
                            appendIndent(stringBuilder, indent);
                        }
                        break;
                    default:
                        // Existing spaces and line breaks are copied as they are, so already
                        // formatted input gains extra whitespace.
                        stringBuilder.append(ch);
                }
                // A pair of backslashes resets last so the next quote is not taken as escaped; in
                // the literal "a\\" the second backslash clears last, so the closing quote still
                // ends the string.
                last = last == '\\' && ch == '\\' ? '\0' : ch;
            }
            if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stringBuilder.toString();
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    private static void appendIndent(StringBuilder sb, int tabCount) {
        long var = System.currentTimeMillis();
        try {
            for (int i = 0; i < tabCount; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        long var = System.currentTimeMillis();
        // A missing key and an explicit JSON null both map to null; any other value goes through
        // getString, which may raise the declared JSONException.
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String __return_value__ = jsonObject.getString(key);
        if (System.currentTimeMillis() - var > 1716171617429L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }
}
