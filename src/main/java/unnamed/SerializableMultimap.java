/*
 * Map from AccessTokenAppIdPair keys to lists, serialized through a SerializedMultimap
 * replacement. Both writeReplace and putEntries return early for an object already in CrashGuard's
 * reported set. They also report any Throwable to CrashGuard rather than letting it escape.
 */
package unnamed;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

// Serializes through a SerializedMultimap proxy holding the backing map.
public final class SerializableMultimap implements Serializable {
  private static final long serialVersionUID = 20160629001L;

  public final HashMap entries = new HashMap<>();

  public SerializableMultimap(HashMap rawEntries) {
    entries.putAll(rawEntries);
  }

  /**
   * Returning null means such an object is written as null in the stream.
   */
  private final Object writeReplace() throws ObjectStreamException {
    if (CrashGuard.reportedObjects.contains(this)) {
      return null;
    }
    try {
      return new SerializedMultimap(entries);
    } catch (Throwable throwable) {
      CrashGuard.reportCrash(this, throwable);
      return null;
    }
  }

  public final void putEntries(AccessTokenAppIdPair key, List values) {
    HashMap entries = this.entries;
    if (CrashGuard.reportedObjects.contains(this)) {
      return;
    }

    try {
      // A new key gets its own copy of the values; for an existing key the values are appended to
      // its list, and a null stored list is left alone.
      if (!entries.containsKey(key)) {
        entries.put(key, new ArrayList<>((Collection) values));
        return;
      }
      List existing = (List) entries.get(key);
      if (existing != null) {
        existing.addAll((Collection) values);
      }
    } catch (Throwable throwable) {
      CrashGuard.reportCrash(this, throwable);
    }
  }

  public SerializableMultimap() {}
}
