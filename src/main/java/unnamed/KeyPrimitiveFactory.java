/*
 * Builds objects from ResultBundle keys and reports its key and product classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Class getKeyClass();

    Class getPrimitiveClass();

    Object create(ResultBundle key) throws GeneralSecurityException;
}
