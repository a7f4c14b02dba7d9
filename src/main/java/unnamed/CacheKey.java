/*
 * Key made of a scope, a kind and a tag. Equality compares all three with null-tolerant
 * Objects.equals. The hash is computed once in the constructor from the same three values, so
 * equal keys hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class CacheKey {
    public final Scope2 scope;
    public final Kind kind;
    public final String tag;
    public final int hash;

    public CacheKey(Scope2 scope, Kind kind, String tag) {
        this.scope = scope;
        this.kind = kind;
        this.tag = tag;
        // Computed only here; if scope, kind or tag later change their own hashCode, the stored
        // hash goes stale.
        this.hash = Arrays.hashCode(new Object[]{scope, kind, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey key = (CacheKey) obj;
            if (!Objects.equals(this.scope, key.scope) || !Objects.equals(this.kind, key.kind) || !Objects.equals(this.tag, key.tag)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
