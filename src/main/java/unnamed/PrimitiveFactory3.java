/*
 * Contract for building a LibrarySharedState from a ResultSource, failing with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory3 {
    LibrarySharedState createPrimitive(ResultSource resultSource) throws GeneralSecurityException;
}
