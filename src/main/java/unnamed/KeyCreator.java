/*
 * Builds a key object from a ResultSource and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {
    Object create(ResultSource resultSource) throws GeneralSecurityException;
}
