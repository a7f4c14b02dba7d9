/*
 * Immutable value bundle: the constructor copies six config values from a ConfigBundleBuilder, and
 * equality and hashing both cover all six fields, so two bundles built from equal builder values
 * compare equal and hash alike.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import java.util.Arrays;

/** Holds the set of config values taken from a {@link ConfigBundleBuilder}. */
public final class ConfigBundle {

  /** The page config. */
  public final PageConfig pageConfig;

  /** The layout config. */
  public final LayoutConfig layoutConfig;

  /** The theme config. */
  public final ThemeConfig themeConfig;

  /** The style config */
  public final StyleConfig styleConfig;

  /**
   * Boxed, so it may hold null when the builder left it unset.
   */
  public final Boolean enabled;

  public final Float scale;

  /**
   * Copies each builder field by cast with no validation, so nulls pass through and a builder
   * value of the wrong type fails here with ClassCastException.
   */
  public ConfigBundle(ConfigBundleBuilder builder) {
    this.pageConfig = (PageConfig) builder.pageConfig;
    this.layoutConfig = (LayoutConfig) builder.layoutConfig;
    this.themeConfig = (ThemeConfig) builder.themeConfig;
    this.styleConfig = (StyleConfig) builder.styleConfig;
    this.enabled = (Boolean) builder.enabled;
    this.scale = (Float) builder.scale;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ConfigBundle)) {
      return false;
    }
    ConfigBundle that = (ConfigBundle) obj;
    // Objects.equal treats two nulls as equal, so unset fields on both sides still match.
    return Objects.equal(this.pageConfig, that.pageConfig)
            && Objects.equal(this.layoutConfig, that.layoutConfig)
            && Objects.equal(this.themeConfig, that.themeConfig)
            && Objects.equal(this.styleConfig, that.styleConfig)
            && Objects.equal(this.enabled, that.enabled)
            && Objects.equal(this.scale, that.scale);
  }

  @Override
  public final int hashCode() {
    // Hashes the same six fields that equals compares, keeping equal bundles' hash codes equal.
    return Arrays.hashCode(
            new Object[]{this.pageConfig, this.layoutConfig, this.themeConfig, this.styleConfig, this.enabled, this.scale});
  }
}
