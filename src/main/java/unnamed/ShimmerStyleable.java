/*
 * Gives the index of each ShimmerFrameLayout attribute within the app's generated styleable array.
 * Code reading a TypedArray looks up each shimmer setting at these positions.
 */
package unnamed;

/** Styleable resource ids. */
public abstract class ShimmerStyleable {
    /**
     * Each field copies its index from the generated R class when this class loads; the value is a
     * position in the styleable array, not a resource id.
     */
    public static int ShimmerFrameLayout_shimmer_auto_start = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_auto_start;
    public static int ShimmerFrameLayout_shimmer_base_alpha = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_base_alpha;
    public static int ShimmerFrameLayout_shimmer_clip_to_children = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_clip_to_children;
    public static int ShimmerFrameLayout_shimmer_direction = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_direction;
    public static int ShimmerFrameLayout_shimmer_dropoff = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_dropoff;
    public static int ShimmerFrameLayout_shimmer_duration = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_duration;
    public static int ShimmerFrameLayout_shimmer_fixed_height = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_fixed_height;
    public static int ShimmerFrameLayout_shimmer_fixed_width = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_fixed_width;
    public static int ShimmerFrameLayout_shimmer_height_ratio = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_height_ratio;
    public static int ShimmerFrameLayout_shimmer_highlight_alpha = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha;
    public static int ShimmerFrameLayout_shimmer_intensity = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_intensity;
    /**
     * Repeat count, delay and mode are three separate attributes, each read at its own index.
     */
    public static int ShimmerFrameLayout_shimmer_repeat_count = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_repeat_count;
    public static int ShimmerFrameLayout_shimmer_repeat_delay = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_repeat_delay;
    public static int ShimmerFrameLayout_shimmer_repeat_mode = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_repeat_mode;
    public static int ShimmerFrameLayout_shimmer_shape = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_shape;
    public static int ShimmerFrameLayout_shimmer_tilt = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_tilt;
    public static int ShimmerFrameLayout_shimmer_width_ratio = com.calbetro.probasilive.R.styleable.ShimmerFrameLayout_shimmer_width_ratio;
}
