/*
 * Aliases one more group of generated attribute sets: two AppCompat widget sets and two app view
 * sets, each int[] followed by its TypedArray indices.
 */
package unnamed;

/** Styleable resource ids. */
public abstract class Styleables {
    /**
     * AppCompatSeekBar_android_thumb is a platform attribute, while the three tick-mark indices
     * are AppCompat's own.
     */
    public static int[] AppCompatSeekBar = com.calbetro.probasilive.R.styleable.AppCompatSeekBar;
    public static int AppCompatSeekBar_android_thumb = com.calbetro.probasilive.R.styleable.AppCompatSeekBar_android_thumb;
    public static int AppCompatSeekBar_tickMark = com.calbetro.probasilive.R.styleable.AppCompatSeekBar_tickMark;
    public static int AppCompatSeekBar_tickMarkTint = com.calbetro.probasilive.R.styleable.AppCompatSeekBar_tickMarkTint;
    public static int AppCompatSeekBar_tickMarkTintMode = com.calbetro.probasilive.R.styleable.AppCompatSeekBar_tickMarkTintMode;
    public static int[] AppCompatTextView = com.calbetro.probasilive.R.styleable.AppCompatTextView;
    public static int AppCompatTextView_emojiCompatEnabled = com.calbetro.probasilive.R.styleable.AppCompatTextView_emojiCompatEnabled;
    public static int[] MarqueeNameView = com.calbetro.probasilive.R.styleable.MarqueeNameView;
    public static int MarqueeNameView_nameMaxChars = com.calbetro.probasilive.R.styleable.MarqueeNameView_nameMaxChars;
    /**
     * A one-attribute set. Its maxHeight is unprefixed, so it is a separately declared attribute,
     * not the platform's android:maxHeight.
     */
    public static int[] MaxHeightRecyclerView = com.calbetro.probasilive.R.styleable.MaxHeightRecyclerView;
    public static int MaxHeightRecyclerView_maxHeight = com.calbetro.probasilive.R.styleable.MaxHeightRecyclerView_maxHeight;
}
