/*
 * Recursive-descent parser that turns a JSON string into Java values: objects become
 * insertion-ordered LinkedHashMaps, arrays ArrayLists, integers Longs, other numbers Doubles, true
 * and false Booleans, and null stays null. One cursor walks the string; parseValue picks a helper
 * by the next character, and each helper leaves the cursor just past what it consumed. The cursor
 * is never reset, so a second parse call on the same instance starts at the end and throws.
 */
package com.calbetro.rtc;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Minimal JSON parser ({@link String}, {@link Long}/{@link Double}, {@link Boolean},
 * {@code null}, objects, arrays).
 */
public final class MiniJson {
    private final String s;
    /**
     * Index of the next unread character; it only moves forward.
     */
    private int i;

    public MiniJson(final String s) {
        this.s = s;
    }

    public Object parse() {
        Object r = parseValue();
        skipWhitespace();
        // Rejects anything but whitespace after the top value, such as "1 2".
        if (i != s.length()) {
            throw new IllegalArgumentException("trailing data");
        }
        return r;
    }

    private Object parseValue() {
        skipWhitespace();
        if (i >= s.length()) {
            throw new IllegalArgumentException("unexpected end");
        }
        final char c = s.charAt(i);
        switch (c) {
            case '{': return parseObject();
            case '[': return parseArray();
            case '"': return parseString();
            case 't': return parseLiteral("true", true);
            case 'f': return parseLiteral("false", false);
            case 'n': return parseLiteral("null", null);
            default:
                // Any other leading character throws too.
                if (c != '-' && !Character.isDigit(c)) throw new IllegalArgumentException("unexpected " + c);
                return parseNumber();
        }
    }

    private Map<String, Object> parseObject() {
        final Map<String, Object> map = new LinkedHashMap<>();
        ++i;
        skipWhitespace();
        // Truncated input such as "{" runs past the end here and throws
        // StringIndexOutOfBoundsException, not IllegalArgumentException.
        if (s.charAt(i) == '}') {
            ++i;
            return map;
        }
        while (true) {
            skipWhitespace();

            if (s.charAt(i) != '"') {
                throw new IllegalArgumentException("Failed requirement.");
            }
            final String key = parseString();
            skipWhitespace();
            if (s.charAt(i) != ':') {
                throw new IllegalArgumentException("Failed requirement.");
            }
            ++i;
            final Object value = parseValue();
            // A duplicate key replaces the earlier value but keeps its first position.
            map.put(key, value);
            skipWhitespace();
            // The comma is consumed before the next key is checked, so {"a":1,} fails at the quote
            // check.
            final char c = s.charAt(i++);
            if (c == ',') continue;
            if (c == '}') return map;
            throw new IllegalArgumentException("bad object");
        }
    }

    private List<Object> parseArray() {
        final List<Object> list = new ArrayList<>();
        ++i;
        skipWhitespace();
        if (s.charAt(i) == ']') {
            ++i;
            return list;
        }
        while (true) {
            list.add(parseValue());
            skipWhitespace();
            final char c = s.charAt(i++);
            if (c == ',') continue;
            if (c == ']') return list;
            throw new IllegalArgumentException("bad array");
        }
    }

    private String parseString() {
        final StringBuilder b = new StringBuilder();
        ++i; // opening quote
        while (true) {
            final char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c == '\\') {
                final char e = s.charAt(i++);
                switch (e) {
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    // Unlisted escapes such as \" and \/ yield the escaped character itself.
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
    }

    private Object parseNumber() {
        final int start = i;
        while (i < s.length() && (Character.isDigit(s.charAt(i)) || "+-.eE".indexOf(s.charAt(i)) >= 0)) ++i;
        final String t = s.substring(start, i);
        final Long l = StringsKt.toLongOrNull(t);
        // "12" gives Long 12; "1.5", "1e3", or an integer too large for a long gives a Double.
        return l != null ? (Object) l : (Object) Double.parseDouble(t);
    }

    private Object parseLiteral(final String word, final Object value) {
        // Only the whole word is checked, so "trueX" passes here and fails later at a separator or
        // trailing-data check.
        if (!s.startsWith(word, i)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        i += word.length();
        return value;
    }

    /**
     * Uses Kotlin's whitespace test, which accepts more characters than the four JSON allows.
     */
    private void skipWhitespace() {
        while (i < s.length() && CharsKt.isWhitespace(s.charAt(i))) ++i;
    }
}
