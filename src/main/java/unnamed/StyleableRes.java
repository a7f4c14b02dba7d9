/*
 * Aliases five custom-view attribute sets from the generated R.styleable table: AppHeader,
 * AspectRatioBox, BottomNavBar, EmptyBoxView and SettingsRow. Each int[] is handed to
 * obtainStyledAttributes, and each int after it indexes the TypedArray returned for that set.
 */
package unnamed;

/** Styleable resource ids. */
public abstract class StyleableRes {
    /**
     * Four indices into the AppHeader TypedArray. None has an android_ prefix, so all are declared
     * by the app or a library, not the platform.
     */
    public static int[] AppHeader = com.calbetro.probasilive.R.styleable.AppHeader;
    public static int AppHeader_headerBack = com.calbetro.probasilive.R.styleable.AppHeader_headerBack;
    public static int AppHeader_headerTint = com.calbetro.probasilive.R.styleable.AppHeader_headerTint;
    public static int AppHeader_headerTitle = com.calbetro.probasilive.R.styleable.AppHeader_headerTitle;
    public static int AppHeader_headerTitleColor = com.calbetro.probasilive.R.styleable.AppHeader_headerTitleColor;
    /**
     * Two indices into the AspectRatioBox set. Reading one against a TypedArray from another set
     * returns the attribute at that position in the other set, not this one.
     */
    public static int[] AspectRatioBox = com.calbetro.probasilive.R.styleable.AspectRatioBox;
    public static int AspectRatioBox_contentRatio = com.calbetro.probasilive.R.styleable.AspectRatioBox_contentRatio;
    public static int AspectRatioBox_contentSideInset = com.calbetro.probasilive.R.styleable.AspectRatioBox_contentSideInset;
    /**
     * The largest set here, with ten indices. An attribute added to this set needs its own index
     * field in this class before it can be read through this class.
     */
    public static int[] BottomNavBar = com.calbetro.probasilive.R.styleable.BottomNavBar;
    public static int BottomNavBar_navBottomCorner = com.calbetro.probasilive.R.styleable.BottomNavBar_navBottomCorner;
    public static int BottomNavBar_navFillColor = com.calbetro.probasilive.R.styleable.BottomNavBar_navFillColor;
    public static int BottomNavBar_navNotchChild = com.calbetro.probasilive.R.styleable.BottomNavBar_navNotchChild;
    public static int BottomNavBar_navNotchDepth = com.calbetro.probasilive.R.styleable.BottomNavBar_navNotchDepth;
    public static int BottomNavBar_navNotchFillet = com.calbetro.probasilive.R.styleable.BottomNavBar_navNotchFillet;
    public static int BottomNavBar_navNotchRadius = com.calbetro.probasilive.R.styleable.BottomNavBar_navNotchRadius;
    public static int BottomNavBar_navStrokeBottomColor = com.calbetro.probasilive.R.styleable.BottomNavBar_navStrokeBottomColor;
    public static int BottomNavBar_navStrokeTopColor = com.calbetro.probasilive.R.styleable.BottomNavBar_navStrokeTopColor;
    public static int BottomNavBar_navStrokeWidth = com.calbetro.probasilive.R.styleable.BottomNavBar_navStrokeWidth;
    public static int BottomNavBar_navTopCorner = com.calbetro.probasilive.R.styleable.BottomNavBar_navTopCorner;
    /**
     * Two EmptyBoxView indices, one for a size attribute and one for a text attribute.
     */
    public static int[] EmptyBoxView = com.calbetro.probasilive.R.styleable.EmptyBoxView;
    public static int EmptyBoxView_emptySize = com.calbetro.probasilive.R.styleable.EmptyBoxView_emptySize;
    public static int EmptyBoxView_emptyText = com.calbetro.probasilive.R.styleable.EmptyBoxView_emptyText;
    /**
     * Five SettingsRow indices. They index only a TypedArray obtained with the SettingsRow array.
     */
    public static int[] SettingsRow = com.calbetro.probasilive.R.styleable.SettingsRow;
    public static int SettingsRow_rowArrow = com.calbetro.probasilive.R.styleable.SettingsRow_rowArrow;
    public static int SettingsRow_rowIcon = com.calbetro.probasilive.R.styleable.SettingsRow_rowIcon;
    public static int SettingsRow_rowTitle = com.calbetro.probasilive.R.styleable.SettingsRow_rowTitle;
    public static int SettingsRow_rowTitleColor = com.calbetro.probasilive.R.styleable.SettingsRow_rowTitleColor;
    public static int SettingsRow_rowValue = com.calbetro.probasilive.R.styleable.SettingsRow_rowValue;
}
