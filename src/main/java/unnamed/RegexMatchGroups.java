/*
 * Presents a regex match's groups as a fixed-size collection: group 0 (the whole match) and then
 * each capturing group, with null for a group that took no part in the match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class RegexMatchGroups extends BaseCollection {
    public final RegexMatchResult result;

    public RegexMatchGroups(RegexMatchResult result) {
        this.result = result;
    }

    @Override
    public final int getSize() {
        // groupCount leaves out group 0, hence the +1; for the pattern "(a)(b)?" groupCount is 2
        // and the size is 3.
        return result.matcher.groupCount() + 1;
    }


    public final RegexGroup getGroup(int index) {
        Matcher matcher = this.result.matcher;
        IntRange indices = MathUtil.until(matcher.start(index), matcher.end(index));
        // Matcher reports a start of -1 for a group that did not participate, so a negative start
        // returns null.
        if (indices.a >= 0) {
            String group = Objects.requireNonNull(matcher.group(index));
            return new RegexGroup(group, indices);
        }
        return null;
    }


    @Override
    public final boolean contains(Object obj) {
        // null still reaches super.contains, since a group may be null; any other non-RegexGroup
        // gives false.
        if (obj != null && !(obj instanceof RegexGroup)) {
            return false;
        }
        return super.contains((RegexGroup) obj);
    }

    @Override
    public final boolean isEmpty() {
        // Group 0 always exists, so the collection is never empty.
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Walks the indices 0 through size()-1 inclusive.
        SwitchableIterable intRange = new SwitchableIterable(new IntRange(0, size() - 1, 1), (byte) 0);
        HsvTransform mapped = new HsvTransform(this, (byte) 8);

        MappedIterable set = new MappedIterable(intRange, mapped, (byte) 1);
        return new MappingIterator(set);
    }

}
