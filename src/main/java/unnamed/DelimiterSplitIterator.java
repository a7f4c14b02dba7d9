/*
 * Lazily splits a CharSequence into strings. The delimiter is one character (type 0, a
 * CharMatcherIsChar) or regex matches (any other type, a MatcherHolder). hasNext computes the next
 * piece, caches it in nextValue and sets state 1; next hands the piece out and resets the state to
 * 2 so the following call computes a fresh piece. Pieces are cut lazily and empty pieces are kept,
 * so "a," yields "a" and "", and empty input yields one empty string. When limit reaches 1, the
 * last piece takes the rest of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Matcher;

public final class DelimiterSplitIterator implements Iterator {
    /**
     * Holds the piece computed by hasNext until next takes it; it is null once the input is
     * exhausted.
     */
    public String nextValue;
    public final byte delimiterType;
    public final Object delimiter;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public byte state;
    /**
     * Index where the next delimiter search begins. It becomes -1 once the final piece has been
     * cut, which makes the next computation finish.
     */
    public int offset;
    /**
     * Number of pieces still allowed; Integer.MAX_VALUE means effectively unlimited.
     */
    public int limit;
    public final CharSequence toSplit;

    public DelimiterSplitIterator(CharSequence toSplit, Object delimiter, byte delimiterType) {
        this.delimiterType = delimiterType;
        this.delimiter = delimiter;
        this.state = 2;
        this.offset = 0;
        this.limit = Integer.MAX_VALUE;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        // If an earlier computation threw, state is still 4, and IllegalStateException is thrown instead of
        // continuing from a half-advanced position.
        if (state != 4) {
            // index 0 (ready) returns true at once and index 2 (done) returns false; any other
            // state computes a new piece.
            int index = state - 1;
            String value = null;
            if (state == 0) {
                throw null;
            }
            if (index != 0) {
                if (index != 2) {
                    this.state = 4;
                    // Start of the piece being cut. It stays fixed while empty matches are
                    // skipped.
                    int start = this.offset;
                    while (true) {
                        int separatorStart = this.offset;
                        if (separatorStart == -1) {
                            this.state = 3;
                            break;
                        }
                        byte delimiterType = this.delimiterType;
                        CharSequence toSplit = this.toSplit;
                        Object delimiter = this.delimiter;
                        search: switch (delimiterType) {
                            case 0:
                                {
                                    CharMatcherIsChar charMatcher = (CharMatcherIsChar) delimiter;
                                    int length = toSplit.length();
                                    // Bound length + 1 lets the search start exactly at the end,
                                    // which produces a trailing empty piece. An offset beyond the
                                    // end throws IndexOutOfBoundsException.
                                    Objects.checkIndex(separatorStart, length + 1);
                                    for (; separatorStart < length; separatorStart++) {
                                        if (toSplit.charAt(separatorStart) == charMatcher.value) {
                                            break search;
                                        }
                                    }
                                    separatorStart = -1;
                                    break;
                                }
                            default:
                                {
                                    Matcher matcher = ((MatcherHolder) delimiter).matcher;
                                    // find(int) resets the matcher and searches from that index,
                                    // so earlier matches do not affect this search.
                                    if (matcher.find(separatorStart)) {
                                        separatorStart = matcher.start();
                                        break;
                                    }
                                    separatorStart = -1;
                                    break;
                                }
                        }
                        int separatorEnd;
                        // No delimiter is left, so the piece runs to the end of the input and
                        // offset -1 marks it as the last piece.
                        if (separatorStart == -1) {
                            separatorStart = toSplit.length();
                            this.offset = -1;
                            separatorEnd = -1;
                        } else {
                            switch (delimiterType) {
                                case 0:
                                    separatorEnd = separatorStart + 1;
                                    break;
                                default:
                                    separatorEnd = ((MatcherHolder) delimiter).matcher.end();
                                    break;
                            }
                            this.offset = separatorEnd;
                        }
                        // An empty match at the piece start would give an empty piece and make no
                        // progress, so the search moves one character forward and retries.
                        // Example: splitting "ab" on an empty-matching pattern yields "a", then
                        // "b", then stops when offset passes the length.
                        if (separatorEnd == start) {
                            separatorEnd++;
                            this.offset = separatorEnd;
                            if (separatorEnd > toSplit.length()) {
                                this.offset = -1;
                            }
                            continue;
                        }
                        if (start < separatorStart) {
                            toSplit.charAt(start);
                        }
                        if (start < separatorStart) {
                            toSplit.charAt(separatorStart - 1);
                        }
                        int limit = this.limit;
                        // The last allowed piece swallows the rest of the input. Example: limit 2
                        // on "a,b,c" with ',' gives "a" (limit drops to 1), then "b,c".
                        if (limit == 1) {
                            separatorStart = toSplit.length();
                            this.offset = -1;
                            if (separatorStart > start) {
                                toSplit.charAt(separatorStart - 1);
                            }
                        } else {
                            this.limit = limit - 1;
                        }
                        value = toSplit.subSequence(start, separatorStart).toString();
                        break;
                    }
                    this.nextValue = value;
                    // State 3 means no piece was found; nextValue is then null and hasNext reports
                    // false.
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 consumes the cached piece, so the next hasNext computes a fresh one.
            state = 2;
            String value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
