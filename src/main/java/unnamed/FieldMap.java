package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * A map of configuration fields to values and their metadata.
 */
public interface FieldMap {
  Set keySet();

  boolean hasField(ConfigKey field);

  Object getFieldValue(ConfigKey field);

  Object getValue(ConfigKey KEY, Object defaultValue);

  void writeTo(OptionMatcher writer);

  ConfigValue getFieldInfo(ConfigKey field);

  Object putValue(ConfigKey key,  ConfigValue fieldMetaData);

  Set getSetValues(ConfigKey field);

  /**
   * Returns {@code e2} overlaid with the fields of {@code e1}.
   */
  static FieldMapView merge(FieldMap e1, FieldMap e2) {
    // Both null gives the shared empty view rather than a fresh copy.
    if (e1 == null && e2 == null) {
      return FieldMapView.EMPTY;
    }
    ConfigOptions t;
    // t starts from e2's entries, and e1's keys are then written over them.
    if (e2 != null) {
      t = ConfigOptions.copyOf(e2);
    } else {
      t = ConfigOptions.create();
    }
    if (e1 != null) {
      for (ConfigKey f : (Set<ConfigKey>) e1.keySet()) {
        mergeEntry(t, e2, e1, f);
      }
    }
    return FieldMapView.fromOptions(t);
  }

  /**
   * Copies {@code f} from {@code e1} into {@code t}; for the merge key, unset parts are taken from {@code e2}.
   */
  static void mergeEntry(ConfigOptions t,  FieldMap e2,  FieldMap e1, ConfigKey f) {
    // The merge key is combined part by part. Each part of e1's pair wins when it is set
    // (non-null, or nonzero for flags); otherwise e2's part is used.
    if (Objects.equals(f, ConfigKeys.MERGE_KEY)) {
      FieldPair easingRight1 = (FieldPair) e1.getValue(f, null);
      FieldPair easingRight2 = e2 == null ? null : (FieldPair) e2.getValue(f, null);
      ConfigValue fieldMetaData = e1.getFieldInfo(f);

      // If either pair is null, the other is used whole. The metadata always comes from e1.
      FieldPair value =
          easingRight1 == null ? easingRight2 :
          easingRight2 == null ? easingRight1 :
          new FieldPair(
              easingRight1.easing != null ? easingRight1.easing : easingRight2.easing,
              easingRight1.right != null ? easingRight1.right : easingRight2.right,
              easingRight1.flags != 0 ? easingRight1.flags : easingRight2.flags);

      t.putEntry(f, fieldMetaData, value);
    } else {
      // Any other key takes e1's value and metadata, replacing e2's.
      t.putEntry(f, e1.getFieldInfo(f), e1.getFieldValue(f));
    }
  }
}
