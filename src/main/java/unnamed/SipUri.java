/*
 * Contract for a cloneable, serializable URI that reports its scheme and string form, and whether
 * it is a SIP URI.
 */
package unnamed;

import java.io.Serializable;

public interface SipUri extends Cloneable, Serializable {
    /**
     * Re-declared public because Object.clone is protected.
     */
    public Object clone();
    @Override
    public String toString();
    public String getScheme();
    public boolean isSipURI();
}
