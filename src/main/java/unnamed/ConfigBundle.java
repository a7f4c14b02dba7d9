package unnamed;

import livekit.org.webrtc.EglBase.ConfigBuilder;
import java.util.Arrays;

/** Holds the set of config values taken from a {@link ConfigBuilder}. */
public final class ConfigBundle {

  /** The page config. */
  public final PageConfig pageConfig;

  /** The layout config. */
  public final LayoutConfig layoutConfig;

  /** The theme config. */
  public final ThemeConfig themeConfig;

  /** The style config */
  public final StyleConfig styleConfig;

  public final Boolean enabled;

  public final Float scale;

  public ConfigBundle(ConfigBuilder builder) {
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
    return ObjectsUtil.equal(this.pageConfig, that.pageConfig)
            && ObjectsUtil.equal(this.layoutConfig, that.layoutConfig)
            && ObjectsUtil.equal(this.themeConfig, that.themeConfig)
            && ObjectsUtil.equal(this.styleConfig, that.styleConfig)
            && ObjectsUtil.equal(this.enabled, that.enabled)
            && ObjectsUtil.equal(this.scale, that.scale);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(
            new Object[]{this.pageConfig, this.layoutConfig, this.themeConfig, this.styleConfig, this.enabled, this.scale});
  }
}
