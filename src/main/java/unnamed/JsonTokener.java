package unnamed;

import org.json.JSONException;

public class JsonTokener {
    private int position;
    private final String source;

    public JsonTokener(String s) {
        if (s != null && s.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            s=s.substring(1);
        }
        source = s;
    }

    private JsonArray readArray() throws JSONException {
        JsonArray ja = new JsonArray();
        boolean afterComma = false;
        while (true) {
            int next = nextClean();
            switch (next) {
                case -1:
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case /*44*/ ',':
                case /*59*/ ';':
                    ja.addObject(null);
                    break;
                case ']':
                    if (afterComma) {
                        ja.addObject(null);
                    }
                    return ja;
                default:
                    position--;
                    ja.addObject(nextValue());
                    switch (nextClean()) {
                        case /*44*/ ',':
                        case /*59*/ ';':
                            break;
                        case ']':
                            return ja;
                        default:
                            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            }
            afterComma = true;
        }
    }

    private JsonObject readObject() throws JSONException {
        JsonObject o = new JsonObject();
        int next = nextClean();
        if (next == /*125*/ '}') {
            return o;
        }
        if (next != -1) {
            position--;
        }
        do {
            Object key = nextValue();
            if (!(key instanceof String)) {
                if (key == null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key.getClass().getName());
            }
            next = nextClean();
            if (next != /*58*/ ':' && next != /*61*/ '=') {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            }
            if (position < source.length() && source.charAt(position) == /*62*/ '>') {
                position++;
            }
            o.put((String) key, nextValue());
            next = nextClean();
        } while (next == /*44*/ ',' || next == /*59*/ ';');
        if (next != /*125*/ '}') {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    private char readEscape() throws JSONException {
        char escaped = this.source.charAt(this.position++);
        switch (escaped) {
            case 'b':
                return '\b';
            case 'f':
                return '\f';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 't':
                return '\t';
            case 'u':
                if (this.position + 4 > this.source.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                String hex = this.source.substring(this.position, this.position + 4);
                this.position += 4;
                try {
                    return (char) Integer.parseInt(hex, 16);
                } catch (NumberFormatException e) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hex);
                }
            default:
                return escaped;
        }
    }

    private String readUntil(String chars) {
        int start = this.position;
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position);
            if (c == /*13*/'\r' || c == /*10*/'\n' || chars.indexOf(c) != -1) {
                return this.source.substring(start, this.position);
            }
            this.position++;
        }
        return this.source.substring(start);
    }

    private void skipToEndOfLine() {
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position);
            this.position++;
            if (c == '\r' || c == '\n') {
                return;
            }
        }
    }

    private Object readLiteral() throws JSONException {
        String literal = readUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (literal.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
                return Boolean.TRUE;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(literal)) {
                return Boolean.FALSE;
            }
            if (literal.indexOf(46) == -1) {
                String number;
                int radix = 10;
                if (literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    number = literal.substring(2);
                    radix = 16;
                } else if (!literal.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || literal.length() <= 1) {
                    number = literal;
                } else {
                    number = literal.substring(1);
                    radix = 8;
                }
                try {
                    long longValue = Long.parseLong(number, radix);
                    if (longValue > 2147483647L || longValue < -2147483648L) {
                        return Long.valueOf(longValue);
                    }
                    return Integer.valueOf((int) longValue);
                } catch (NumberFormatException e) {
                }
            }
            try {
                return Double.valueOf(literal);
            } catch (NumberFormatException e2) {
                return new String(literal);
            }
        }
    }

    private int nextClean() throws JSONException {
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position);
            this.position++;
            switch (c) {
                case /*9*/ '\t':
                case /*10*/ '\n':
                case /*13*/ '\r':
                case ' ':
                    break;
                case /*35*/ '#':
                    skipToEndOfLine();
                    break;
                case /*47*/'/':
                    if (this.position == this.source.length()) {
                        return c;
                    }
                    switch (this.source.charAt(this.position)) {
                        case /*42*/ '*':
                            this.position++;
                            int commentEnd = this.source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), this.position);
                            if (commentEnd == -1) {
                                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            this.position = commentEnd + 2;
                            break;
                        case /*47*/ '/':
                            this.position++;
                            skipToEndOfLine();
                            break;
                        default:
                            return c;
                    }
                    break;
                default:
                    return c;
            }
        }
        return -1;
    }

    public String nextStringUntil(char delimiter) {
        return readUntil(String.valueOf(delimiter)).trim();
    }

    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    public String nextTo(String chars) {
        if (chars == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readUntil(chars).trim();
    }

    public char expect(char expected) throws JSONException {
        char found = this.nextChar();
        if (found != expected) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + expected + StringDecoder.decode(new byte[]{}, new byte[]{}) + found);
        }
        return found;
    }

    public String nextChars(int count) throws JSONException {
        if (this.position + count > this.source.length()) {
            throw syntaxError(count + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = this.source.substring(this.position, this.position + count);
        this.position += count;
        return result;
    }

    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch (c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            case /*91*/ '[':
                return this.readArray();
            case /*123*/ '{':
                return this.readObject();
            case /*34*/ '"':
            case /*39*/ '\'':
                return this.nextString((char) c);
        }
        --this.position;
        return this.readLiteral();
    }

    public char nextChar() {
        return this.position < this.source.length() ? this.source.charAt(this.position++) : 0;
    }

    public String nextString(char quote) throws JSONException {
        StringBuilder builder = null;
        int start = this.position;
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position++);
            if (c == quote) {
                if (builder == null) {
                    return new String(this.source.substring(start, this.position - 1));
                }
                builder.append(this.source, start, this.position - 1);
                return builder.toString();
            } else if (c != '\\') {
                continue;
            } else if (this.position == this.source.length()) {
                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(this.source, start, this.position - 1);
                builder.append(this.readEscape());
                start = this.position;
            }
        }
        throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean more() {
        return this.position < this.source.length();
    }

    public void back() {
        if (--this.position == -1) {
            this.position = 0;
        }
    }

    public void skipPast(String thru) {
        int thruStart = this.source.indexOf(thru, this.position);
        this.position = thruStart == -1 ? this.source.length() : thru.length() + thruStart;
    }

    public char nextCleanChar() throws JSONException {
        int c = nextClean();
        if (c == -1) {
            return '\u0000';
        }
        return (char) c;
    }

    public char skipTo(char to) {
        int index = this.source.indexOf(to, this.position);
        if (index != -1) {
            this.position = index;
            return to;
        }
        return '\u0000';
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.source;
    }

    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        if (c < 'a' || c > 'f') {
            return -1;
        }
        return (c - 'a') + 10;
    }
}
