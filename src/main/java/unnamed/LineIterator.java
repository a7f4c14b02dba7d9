/*
 * Splits a CharSequence lazily into lines without their terminators, where \n, \r and \r\n each
 * end a line. hasNext finds the next break and caches its bounds in the fields, and next consumes
 * them.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class LineIterator implements Iterator, KMappedMarker {
    public int lineStart;
    public int nextStart;
    public int lineEnd;
    public final CharSequence text;
    public byte state;

    public LineIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        // A line is already pending (1) or the text is exhausted (2).
        if (state != 0) return state == 1;

        int s = nextStart;
        // Length of the line break after the line; -1 when the last line has no break.
        int result = -1;

        // nextStart is -1 only after a line that ran to the end of the text, so iteration stops
        // here; empty text still yields one empty line.
        if (s < 0) {
            state = 2;
            return false;
        }
        
        int len = text.length();
        int end = len;
        int i = lineStart;
        int textLength = text.length();
        
        while (i < textLength) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                end = i;
                result = 1;

                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    result = 2;
                }
                
                break;
            }

            i++;
        }

        state = 1;
        nextStart = result;
        lineEnd = end;
        return true;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            state = 0;
            int le = lineEnd;
            int ls = lineStart;
            // Skips past the break: with "a\r\nb", lineEnd 1 plus break length 2 starts the next
            // line at 3. After the last line this adds -1, and nextStart stays -1 to end
            // iteration.
            lineStart = le + nextStart;
            return text.subSequence(ls, le).toString();
        }

        ConfigErrorLogger.logNoSuchElement();
        return null;

    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
