/*
 * Immutable value holding an int place and three optional compiled patterns, with toString,
 * hashCode and equals built from all four fields. Pattern does not override equals or hashCode, so
 * two rules compiled from the same regex text are equal only when they share the same Pattern
 * instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class CompiledRule {

    @Override
    public String toString() {
        return "CompiledRule("+
                "place="+this.place+
                ", keyRegex="+this.keyRegex+
                ", keyNegativeRegex="+this.keyNegativeRegex+
                ", valueRegex="+this.valueRegex+
                ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in which a null pattern contributes 0; e.g. place 2
        // with all patterns null gives 2*31 = 62, 62*31 = 1922, 1922*31 = 59582.
        int result = Integer.hashCode(this.place);
        result = result * 31 + ((this.keyRegex == null) ? 0 : this.keyRegex.hashCode());
        result = result * 31 + ((this.keyNegativeRegex == null) ? 0 : this.keyNegativeRegex.hashCode());
        result = result * 31 + ((this.valueRegex == null) ? 0 : this.valueRegex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompiledRule)) {
            return false;
        }
        CompiledRule otherRule = (CompiledRule) other;
        // The int is checked first, so the pattern comparisons run only for rules with the same
        // place.
        if (this.place != otherRule.place) {
            return false;
        }
        // Pattern fields are compared through Intrinsics.areEqual, so null fields are handled here too.
        if (!Intrinsics.areEqual(
                this.keyRegex,
                otherRule.keyRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.keyNegativeRegex,
                otherRule.keyNegativeRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.valueRegex,
                otherRule.valueRegex)) {
            return false;
        }
        return true;
    }

    public final int place;
    public final Pattern keyRegex;
    public final Pattern keyNegativeRegex;
    public final Pattern valueRegex;

    public CompiledRule(int place, Pattern keyRegex, Pattern keyNegativeRegex, Pattern valueRegex) {
        super();
        this.place = place;
        this.keyRegex = keyRegex;
        this.keyNegativeRegex = keyNegativeRegex;
        this.valueRegex = valueRegex;
    }
}
