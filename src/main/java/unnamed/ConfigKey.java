/*
 * Lets separately built keys find the same entry in hashed or equality-based collections whenever
 * their id, value class and token match.
 */
package unnamed;

import java.util.Objects;

/** Stands for camera-core's Config.Option (its AutoValue form): a config key, equal by id, value class and token. */
public final class ConfigKey {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public ConfigKey(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigKey)) {
            return false;
        }
        ConfigKey other = (ConfigKey) o;
        // id and valueClass must be non-null, or this call throws. token may be null and is
        // compared null-safely.
        return id.equals(other.id) && valueClass.equals(other.valueClass) && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always hash alike.
        return Objects.hash(id, valueClass, token);
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
