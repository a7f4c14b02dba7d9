/*
 * Holds a list of rules, a set of standard parameters, a possibly null set of in-scope event names
 * and a shadow flag in final fields, and derives equals, hashCode and toString from all four of
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VvpConfig {
    public final Set inScopeEventNames;
    public final boolean isShadowEnabled;
    public final List rules;
    public final Set standardParams;

    public VvpConfig(List rules, Set standardParams, HashSet inScopeEventNames, boolean isShadowEnabled) {
        this.rules = rules;
        this.standardParams = standardParams;
        this.inScopeEventNames = inScopeEventNames;
        this.isShadowEnabled = isShadowEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VvpConfig)) {
            return false;
        }
        VvpConfig vvpConfig = (VvpConfig) obj;
        // inScopeEventNames goes through Intrinsics.areEqual, which accepts null on either side;
        // rules and standardParams are dereferenced directly, so a null there throws
        // NullPointerException.
        if (!this.rules.equals(vvpConfig.rules) || !this.standardParams.equals(vvpConfig.standardParams) || !Intrinsics.areEqual(this.inScopeEventNames, vvpConfig.inScopeEventNames) || this.isShadowEnabled != vvpConfig.isShadowEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with multiplier 31; a null inScopeEventNames adds 0,
        // keeping hashCode consistent with the null-tolerant equals.
        int hashCode = (this.standardParams.hashCode() + (this.rules.hashCode() * 31)) * 31;
        Set set = this.inScopeEventNames;
        return ((hashCode + (set == null ? 0 : set.hashCode())) * 31) + (this.isShadowEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The label printed is VVPConfig, in capitals, which differs from the class name.
        return ClassMapper.finish(new StringBuilder("VVPConfig(rules=").append(this.rules).append(", standardParams=").append(this.standardParams)
                .append(", inScopeEventNames=").append(this.inScopeEventNames).append(", isShadowEnabled="), this.isShadowEnabled, ')');
    }
}
