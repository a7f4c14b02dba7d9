package unnamed;

import java.util.regex.Matcher;

/** Stands for Guava's internal JDK matcher wrapper, which a pattern splitter searches with. */
public final class MatcherHolder {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        this.matcher = matcher;
    }
}
