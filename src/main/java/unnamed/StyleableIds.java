/*
 * Mirrors entries of the generated R.styleable table under this package, so code here can read
 * these attribute sets without referring to R directly. Each int[] field is an attribute set to
 * pass to obtainStyledAttributes. Each int field after it is an index into the TypedArray that
 * call returns for that same set. The values are copied from R when the class is initialized.
 */
package unnamed;

/** Styleable resource ids. */
public abstract class StyleableIds {
    /**
     * Attribute set for AlertDialog layouts. The eight indices below it, android_layout through
     * singleChoiceItemLayout, are meaningful only against a TypedArray obtained with this array.
     * Used against another set's TypedArray, an index reads whatever attribute sits at that
     * position there.
     */
    public static int[] AlertDialog = com.calbetro.probasilive.R.styleable.AlertDialog;
    /**
     * An android_ prefix marks an attribute from the platform's android namespace, written
     * android:layout in XML. Unprefixed indices belong to attributes declared by the app or a
     * library.
     */
    public static int AlertDialog_android_layout = com.calbetro.probasilive.R.styleable.AlertDialog_android_layout;
    public static int AlertDialog_buttonIconDimen = com.calbetro.probasilive.R.styleable.AlertDialog_buttonIconDimen;
    public static int AlertDialog_buttonPanelSideLayout = com.calbetro.probasilive.R.styleable.AlertDialog_buttonPanelSideLayout;
    public static int AlertDialog_listItemLayout = com.calbetro.probasilive.R.styleable.AlertDialog_listItemLayout;
    public static int AlertDialog_listLayout = com.calbetro.probasilive.R.styleable.AlertDialog_listLayout;
    public static int AlertDialog_multiChoiceItemLayout = com.calbetro.probasilive.R.styleable.AlertDialog_multiChoiceItemLayout;
    public static int AlertDialog_showTitle = com.calbetro.probasilive.R.styleable.AlertDialog_showTitle;
    public static int AlertDialog_singleChoiceItemLayout = com.calbetro.probasilive.R.styleable.AlertDialog_singleChoiceItemLayout;
    /**
     * Attribute set with the twelve indices that follow. TypedArray getters such as getColor or
     * getDimension take one of these indices plus a default, and return that default when the XML
     * omits the attribute.
     */
    public static int[] CustomProgressBar = com.calbetro.probasilive.R.styleable.CustomProgressBar;
    public static int CustomProgressBar_progressBgColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressBgColor;
    public static int CustomProgressBar_progressBgStrokeColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressBgStrokeColor;
    public static int CustomProgressBar_progressFillEndColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressFillEndColor;
    public static int CustomProgressBar_progressFillMidColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressFillMidColor;
    public static int CustomProgressBar_progressFillStartColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressFillStartColor;
    public static int CustomProgressBar_progressPillBgColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressPillBgColor;
    public static int CustomProgressBar_progressPillGlowColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressPillGlowColor;
    public static int CustomProgressBar_progressPillInset = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressPillInset;
    public static int CustomProgressBar_progressPillStrokeColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressPillStrokeColor;
    public static int CustomProgressBar_progressPillTextColor = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressPillTextColor;
    public static int CustomProgressBar_progressStripeMargin = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressStripeMargin;
    public static int CustomProgressBar_progressStrokeWidth = com.calbetro.probasilive.R.styleable.CustomProgressBar_progressStrokeWidth;
    /**
     * A set with a single attribute, so its one index below is the only position worth reading in
     * the TypedArray it yields.
     */
    public static int[] StateListSizeChange = com.calbetro.probasilive.R.styleable.StateListSizeChange;
    public static int StateListSizeChange_widthChange = com.calbetro.probasilive.R.styleable.StateListSizeChange_widthChange;
    /**
     * Transform attributes. All but the last index name platform view properties such as
     * elevation, rotation, scale, pivot and translation.
     */
    public static int[] Transform = com.calbetro.probasilive.R.styleable.Transform;
    public static int Transform_android_elevation = com.calbetro.probasilive.R.styleable.Transform_android_elevation;
    public static int Transform_android_rotation = com.calbetro.probasilive.R.styleable.Transform_android_rotation;
    public static int Transform_android_rotationX = com.calbetro.probasilive.R.styleable.Transform_android_rotationX;
    public static int Transform_android_rotationY = com.calbetro.probasilive.R.styleable.Transform_android_rotationY;
    public static int Transform_android_scaleX = com.calbetro.probasilive.R.styleable.Transform_android_scaleX;
    public static int Transform_android_scaleY = com.calbetro.probasilive.R.styleable.Transform_android_scaleY;
    public static int Transform_android_transformPivotX = com.calbetro.probasilive.R.styleable.Transform_android_transformPivotX;
    public static int Transform_android_transformPivotY = com.calbetro.probasilive.R.styleable.Transform_android_transformPivotY;
    public static int Transform_android_translationX = com.calbetro.probasilive.R.styleable.Transform_android_translationX;
    public static int Transform_android_translationY = com.calbetro.probasilive.R.styleable.Transform_android_translationY;
    public static int Transform_android_translationZ = com.calbetro.probasilive.R.styleable.Transform_android_translationZ;
    /**
     * The only unprefixed attribute in the Transform set, so it comes from the app or a library
     * rather than the platform.
     */
    public static int Transform_transformPivotTarget = com.calbetro.probasilive.R.styleable.Transform_transformPivotTarget;
}
