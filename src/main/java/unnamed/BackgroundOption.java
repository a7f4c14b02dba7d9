package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A background behind the person. Its files (primaryFile and an optional secondaryFile) come from
 * the background host into BackgroundLoader's cache; the panel's thumbnail is "thumb_" + previewName,
 * else imageName. An option with a blur and no image blurs the camera's own background. NONE keeps the
 * camera's background, CUSTOM is the photo set by AppBeauty.setCustomBackground.
 */
public enum BackgroundOption {
    NONE("None", null, 0.0f, null, null, null, null),
    CUSTOM("My photo", FilterType.CUSTOM, 0.0f, null, null, null, null),
    BLUR_BASE("Blur", null, 1.0f, null, null, null, null);

    public final String label;
    public final FilterType filterType;
    public final float blur;
    public final String imageName;
    public final String previewName;
    public final String primaryFile;
    public final String secondaryFile;

    BackgroundOption(String label, FilterType filterType, float blur, String imageName, String previewName, String primaryFile, String secondaryFile) {
        this.label = label;
        this.filterType = filterType;
        this.blur = blur;
        this.imageName = imageName;
        this.previewName = previewName;
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
    }

    /**
     * Built once from values(), so getEntries returns the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
