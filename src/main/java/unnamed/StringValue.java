/*
 * Wraps a text as a script value whose conversions follow JavaScript's: a number from the trimmed
 * text, a boolean true unless empty, itself as its own primitive, and its character indices as
 * property names. toString is the only method it answers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Stands for play-services-measurement's script string value: its text, JavaScript's number and boolean of it, and its indices as property names. */
public final class StringValue implements JsValue {
    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public String stringValue() {
        return text;
    }

    @Override
    public Double numberValue() {
        // Trimming comes first, so blank text gives 0: "  " gives 0.0, " 12 " gives 12.0 and "abc"
        // gives NaN.
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean booleanValue() {
        // Any non-empty text is true, even "0" or "false".
        return !text.isEmpty();
    }

    @Override
    public JsValue toPrimitive() {
        return this;
    }

    @Override
    public Iterator getClassName() {
        // One name per character: "abc" gives "0", "1", "2", and empty text gives none.
        ArrayList indices = new ArrayList();
        for (int i = 0; i < text.length(); i++) {
            indices.add(String.valueOf(i));
        }
        return new KeyIterator(indices.iterator());
    }

    @Override
    public JsValue invokeMethod(String name, JsContext context, ArrayList args) {
        // toString returns this same value; any other name throws, with that name in the message.
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(name + " is not a String function.");
    }
}
