package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory3 {
    SharedState createPrimitive(ResultSource resultSource) throws GeneralSecurityException;
}
