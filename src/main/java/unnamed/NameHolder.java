package unnamed;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class NameHolder implements Serializable {
    private static final long serialVersionUID = -2488473066578201069L;
    public final String name;

    public NameHolder(String name) {
        super();
        this.name = name;
    }

    /**
     * Deserialized holders come back as an AccessTokenAppIdPair with this name and a null first argument.
     */
    private final Object readResolve() throws ObjectStreamException {
        return new AccessTokenAppIdPair(null, this.name);
    }
}
