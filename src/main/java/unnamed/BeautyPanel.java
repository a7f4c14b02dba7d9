/*
 * Builds and drives a transparent full-screen dialog whose bottom sheet lets the user pick
 * presets, beauty adjustments, makeup looks, filters, masks or backgrounds, reading the current
 * choices from an AppBeauty. show() must run buildLayout before rebuildRow, because rebuildRow
 * fills the header, item row, sliders and bookmark views that buildLayout creates and stores in
 * fields. rebuildRow is the central refresh: it clears the header and the horizontal item row,
 * refills both for the current tab, then sets the slider rows and bookmark star from the options.
 * Header labels, the per-tab level fields and the zero-width section anchors in rowItemViews share
 * one index. Picking a header level therefore either scrolls the row to that anchor or, when
 * entering or leaving the favorites section at index 0, rebuilds the row. Clicks are routed
 * through small listener objects, each built with a byte code.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.beauty.AppBeauty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BeautyPanel {
    /**
     * Horizontal offset of the item row, captured at the start of each rebuildRow. It is kept only
     * when the tab is the same as in the previous rebuild, so a rebuild after toggling a favorite
     * leaves the row where it was. A tab switch resets it to 0.
     */
    public int savedScrollX;
    /**
     * Tab seen by the previous rebuildRow. Setting it to null makes the next rebuild treat the tab
     * as new and start the row at scroll 0, which selectLevel relies on.
     */
    public Tab lastTab;
    /**
     * Wall-clock time in milliseconds, set by scrollToItem to 600 ms after a programmatic scroll
     * starts.
     */
    public long scrollLockUntil;
    /**
     * When a background equals this value, rebuildRow captions its thumbnail "Loading…" instead of
     * its label. pendingMask below does the same for mask items.
     */
    public BackgroundOption pendingBackground;
    public MaskItem pendingMask;
    /**
     * Copied from the active adjustment's bipolar flag in rebuildRow. updateSliderValue reads it
     * to show the 0..100 progress as -100..100.
     */
    public boolean sliderInverted;
    public SeekBar secondSlider;
    public LinearLayout slider2Row;
    public TextView bookmark;
    public TextView faceIcon;
    /**
     * On the BEAUTY tab, true makes rebuildRow show a back label and skin tone swatches in place
     * of the category header and adjustment grid.
     */
    public boolean hasComplexion;
    public LinearLayout header;
    public LinearLayout row;
    public SeekBar slider;
    public LinearLayout sliderRow;
    public TextView sliderValue;
    public HorizontalScrollView rowScroll;
    public LinearLayout controlsPanel;
    public final Activity activity;
    public final AppBeauty beauty;
    public final Dialog dialog;
    /**
     * Fixed at construction: two tabs in mask mode, four otherwise. buildLayout creates one tab
     * label per entry in this order.
     */
    public final List<Tab> tabs;
    public Tab currentTab;
    public BeautyCategory category;
    /**
     * Header level of the makeup and filter tabs. Level 0 is the favorites section and levels 1
     * and up are groups in enum order, which also match the section anchor keys in rowItemViews.
     * PRESETS and BEAUTY read and write filterLevel too, through the default branches of getLevel
     * and applyLevel.
     */
    public int makeupLevel;
    public int filterLevel;
    public final SharedPreferences preferences;
    /**
     * Favorite keys: "m:" plus a MakeupOption name, "f:" plus a MakeupPreset name, or "k:" plus a
     * MaskItem key. The set is persisted under "favorites" by toggleFavorite.
     */
    public final HashSet<String> favorites;
    /**
     * Adjustment that the main slider edits on the BEAUTY tab. buildHeader outlines its cell and
     * colors its label with activeColor when adjustments are enabled.
     */
    public AdjustmentType activeAdjustment;
    public final HashMap<Tab, TextView> tabViews;
    /**
     * For each category, the row child found at the category's starting position in buildHeader.
     * For categories after SKIN this is the divider before the block; for SKIN it is the first
     * adjustment cell.
     */
    public final HashMap<BeautyCategory, View> categoryRowViews;
    public final HashMap<BeautyCategory, TextView> categoryHeaderViews;
    public final int activeColor;
    public final int dimColor;
    public final int panelColor;
    public final Handler handler;
    /**
     * Header labels added by addHeaderOptions, in order, so position i belongs to level i.
     * applyLevel restyles them and rebuildRow clears them.
     */
    public final ArrayList<TextView> headerItemViews;
    /**
     * Zero-width anchors added by addRowSeparator, keyed by section index. scrollToItem looks them
     * up to scroll the row to the start of a section.
     */
    public final HashMap<Integer, View> rowItemViews;
    /**
     * Header levels of the MASK and BACKGROUND tabs, starting at 1 and 2. On BACKGROUND, level 0
     * is a hidden, empty header entry.
     */
    public int maskLevel;
    public int backgroundLevel;
    /**
     * Two ActionListener instances with codes 0 and 1, built once here and held for the panel's
     * lifetime.
     */
    public final ActionListener headerRefresher;
    public final ActionListener rowRefresher;

    /**
     * maskMode chooses between the MASK and BACKGROUND tab pair and the four regular tabs. The
     * first tab of the chosen list becomes current, so rebuildRow opens on MASK or PRESETS.
     */
    public BeautyPanel(Activity activity, AppBeauty beauty, boolean maskMode) {
        this.activity = activity;
        this.beauty = beauty;
        this.dialog = new Dialog(activity);
        if (maskMode) {
            tabs = CollectionsKt.listOf(new Tab[]{Tab.MASK, Tab.BACKGROUND});
        } else {
            tabs = CollectionsKt.listOf(new Tab[]{Tab.PRESETS, Tab.BEAUTY, Tab.MAKEUP, Tab.FILTER});
        }
        currentTab = CollectionsKt.first(tabs);
        category = BeautyCategory.SKIN;
        makeupLevel = 1;
        filterLevel = 1;
        preferences = activity.getSharedPreferences("calbetro_beauty", Context.MODE_PRIVATE);
        // Android forbids changing the set that getStringSet returns, so the stored favorites are
        // copied into a fresh HashSet. A null result falls back to the empty set, and the panel
        // starts with no favorites.
        Set defaults = SetsKt.emptySet();
        Set<String> stringSet = preferences.getStringSet("favorites", defaults);
        favorites = new HashSet<>(stringSet != null ? stringSet : defaults);
        activeAdjustment = AdjustmentType.SMOOTH;
        tabViews = new HashMap<>();
        categoryRowViews = new HashMap<>();
        categoryHeaderViews = new HashMap<>();
        activeColor = Color.parseColor("#5FE3C0");
        dimColor = Color.parseColor("#99FFFFFF");
        panelColor = Color.parseColor("#FA1A1C22");
        // Handler bound to the main looper, so anything it runs can touch views.
        handler = new Handler(Looper.getMainLooper());
        headerItemViews = new ArrayList<>();
        rowItemViews = new HashMap<>();
        maskLevel = 1;
        backgroundLevel = 2;
        headerRefresher = new ActionListener(this, (byte) 0);
        rowRefresher = new ActionListener(this, (byte) 1);
    }

    /**
     * Static helper that takes the panel as its first argument to reach the activity and dp().
     * With highlighted set, the label gets a two-color left-to-right gradient background with 4 dp
     * corners and padding around the text.
     */
    public static final TextView createLabel(BeautyPanel panel, String text, float size, boolean bold, boolean highlighted) {
        TextView label = new TextView(panel.activity);
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(Color.WHITE);
        label.getPaint().setFakeBoldText(bold);
        label.setShadowLayer(6.0f, 0.0f, 1.0f, Color.parseColor("#AA000000"));
        if (highlighted) {
            GradientDrawable labelBg = new GradientDrawable();
            labelBg.setCornerRadius(panel.dp(4));
            labelBg.setColors(new int[]{Color.parseColor("#995FE3C0"), Color.parseColor("#99E3D35F")});
            labelBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            label.setBackground(labelBg);
            label.setPadding(panel.dp(6), panel.dp(2), panel.dp(6), panel.dp(2));
        }
        return label;
    }

    /**
     * Converts density-independent pixels to pixels and truncates toward zero. Example: at a
     * density factor of 2.625, dp(12) is 31.5 and returns 31, so small values can lose up to one
     * pixel.
     */
    public final int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.activity.getResources().getDisplayMetrics());
    }

    /**
     * Builds the "Off" cell at the start of a row: a drawn circle with a slash, captioned "Off",
     * that runs onClick when tapped. rebuildRow passes a PanelAction with a code that differs per
     * tab.
     */
    public final LinearLayout buildOffItem(Function0 onClick) {
        LinearLayout offItem = new LinearLayout(this.activity);
        offItem.setOrientation(LinearLayout.VERTICAL);
        offItem.setGravity(Gravity.CENTER_HORIZONTAL);
        offItem.setPadding(dp(8), 0, dp(14), 0);
        ImageView icon = new ImageView(this.activity);
        int sizePx = dp(30);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is one twelfth of the icon size, and the radius is pulled in by a full stroke
        // width so the ring stays inside the bitmap. Example: at sizePx 90, stroke is 7.5, center
        // is 45 and radius is 37.5, leaving half a stroke of margin at each edge.
        float f = (float) sizePx;
        paint.setStrokeWidth(f / 12.0f);
        Canvas canvas = new Canvas(bitmap);
        float center = f / 2.0f;
        float radius = center - paint.getStrokeWidth();
        canvas.drawCircle(center, center, radius, paint);
        // Diagonal slash across the circle
        float r = radius * 0.7f;
        canvas.drawLine(center - r, center + r, center + r, center - r, paint);
        icon.setImageBitmap(bitmap);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // The 30 dp bitmap is centered, unscaled, in a 48 by 80 dp view. The 80 dp height matches
        // the image height in buildThumbItem, so this cell lines up with the thumbnails beside it.
        offItem.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(80)));
        offItem.addView(makeCaption("Off", false));
        offItem.setOnClickListener(new ToggleClickListener(onClick, (byte) 0));
        return offItem;
    }

    /**
     * Builds one thumbnail cell: an image framed in a rounded translucent box above a one-line
     * caption. selected adds an accent stroke to the frame and colors the caption. onLong is
     * optional; onClick is required.
     */
    public final LinearLayout buildThumbItem(Bitmap bitmap, String label, boolean selected, Function0 onLong, Function0 onClick) {
        LinearLayout item = new LinearLayout(this.activity);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(dp(6), 0, dp(6), 0);
        FrameLayout frame = new FrameLayout(this.activity);
        GradientDrawable frameBg = new GradientDrawable();
        frameBg.setCornerRadius((float) dp(12));
        frameBg.setColor(Color.parseColor("#33FFFFFF"));
        if (selected) {
            frameBg.setStroke(dp(2), this.activeColor);
        }
        frame.setBackground(frameBg);
        frame.setPadding(dp(2), dp(2), dp(2), dp(2));
        ImageView iv = new ImageView(this.activity);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setClipToOutline(true);
        // The image is clipped to the outline supplied by ClipOutlineProvider with code 4, so the
        // picture follows that outline instead of its rectangular bounds.
        iv.setOutlineProvider(new ClipOutlineProvider(this, (byte) 4));
        // A null bitmap, such as a missing asset or a filter preview without a base photo, leaves
        // the frame empty but still clickable and captioned.
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
        frame.addView(iv, new FrameLayout.LayoutParams(dp(64), dp(80)));
        item.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Captions get a fixed 76 dp width. Combined with makeCaption's single line and end
        // ellipsis, long labels are cut short instead of widening the cell.
        item.addView(makeCaption(label, selected), new LinearLayout.LayoutParams(dp(76), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cells built without a long-press action, such as presets, skin tones and backgrounds,
        // get no long-click listener at all.
        if (onLong != null) {
            item.setOnLongClickListener(new ToggleClickListener(onLong, (byte) 2));
        }
        item.setOnClickListener(new ToggleClickListener(onClick, (byte) 1));
        return item;
    }

    /**
     * Caption used by the Off cell and thumbnail cells. The selected state only changes the color
     * to activeColor. Text is limited to one line and ends with an ellipsis when it overflows.
     */
    public final TextView makeCaption(String text, boolean selected) {
        TextView caption = new TextView(this.activity);
        caption.setText(text);
        caption.setTextSize(12.0f);
        caption.setMaxLines(1);
        caption.setEllipsize(TextUtils.TruncateAt.END);
        caption.setTextColor(selected ? this.activeColor : Color.parseColor("#CCFFFFFF"));
        caption.setPadding(0, dp(6), 0, 0);
        caption.setGravity(Gravity.CENTER);
        return caption;
    }

    /**
     * Creates every view and stores the ones rebuildRow needs: controlsPanel, slider rows,
     * sliderValue, the bookmark, faceIcon, header, row and rowScroll. The item row and header are
     * left empty here. rebuildRow fills them, so it cannot run before this method.
     */
    public final void buildLayout() {
        FrameLayout root = new FrameLayout(this.activity);
        // The root covers the whole window. This listener gets taps that land outside the bottom
        // sheet, because the sheet container below is clickable and consumes its own taps.
        root.setOnClickListener(new DialogButtonListener(this, (byte) 0));
        LinearLayout controls = new LinearLayout(this.activity);
        controls.setOrientation(LinearLayout.VERTICAL);
        // The controls column starts hidden and sits 110 dp below the top of the window, apart
        // from the bottom sheet.
        controls.setVisibility(View.GONE);
        controls.setPadding(dp(18), 0, dp(18), 0);
        this.controlsPanel = controls;
        FrameLayout.LayoutParams controlsLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlsLp.topMargin = dp(110);
        root.addView(controls, controlsLp);
        LinearLayout panel = new LinearLayout(this.activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Making the sheet container clickable stops taps on empty parts of the sheet from passing
        // through to the root's click listener.
        panel.setClickable(true);
        TextView valueView = new TextView(this.activity);
        valueView.setTextColor(Color.WHITE);
        valueView.setTextSize(13.0f);
        valueView.setMinWidth(dp(36));
        valueView.setGravity(Gravity.CENTER);
        valueView.setShadowLayer(4.0f, 0.0f, 0.0f, -16777216);
        this.sliderValue = valueView;
        SeekBar mainBar = new SeekBar(this.activity);
        // Both sliders run from 0 to 100. rebuildRow maps option strengths onto this range, and
        // updateSliderValue shows the progress either directly or as -100..100.
        mainBar.setMax(100);
        mainBar.setOnSeekBarChangeListener(new SliderListener(this, (byte) 0));
        this.slider = mainBar;
        SeekBar secondBar = new SeekBar(this.activity);
        secondBar.setMax(100);
        secondBar.setOnSeekBarChangeListener(new SliderListener(this, (byte) 1));
        this.secondSlider = secondBar;
        LinearLayout secondRow = new LinearLayout(this.activity);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        secondRow.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding of 64 dp equals the main row's 14 dp padding plus the bookmark's 10 dp
        // margin and 40 dp width. Both slider tracks therefore end at the same x, with the second
        // row's icon on the left matching the face icon.
        secondRow.setPadding(dp(14), dp(4), dp(64), 0);
        TextView secondIcon = new TextView(this.activity);
        secondIcon.setText("\u2741");
        secondIcon.setTextSize(18.0f);
        secondIcon.setTextColor(Color.WHITE);
        secondIcon.setShadowLayer(4.0f, 0.0f, 0.0f, -16777216);
        secondIcon.setPadding(0, 0, dp(6), 0);
        secondRow.addView(secondIcon);
        secondRow.addView(this.secondSlider, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        this.slider2Row = secondRow;
        panel.addView(secondRow);
        TextView bookmarkView = new TextView(this.activity);
        bookmarkView.setTextSize(18.0f);
        bookmarkView.setGravity(Gravity.CENTER);
        bookmarkView.setTextColor(Color.WHITE);
        GradientDrawable bookmarkBg = new GradientDrawable();
        bookmarkBg.setCornerRadius(dp(8));
        bookmarkBg.setColor(Color.parseColor("#CC1A1C22"));
        bookmarkView.setBackground(bookmarkBg);
        bookmarkView.setOnClickListener(new DialogButtonListener(this, (byte) 1));
        this.bookmark = bookmarkView;
        TextView face = new TextView(this.activity);
        face.setText("\u263a");
        face.setTextSize(18.0f);
        face.setTextColor(Color.WHITE);
        face.setShadowLayer(4.0f, 0.0f, 0.0f, -16777216);
        face.setPadding(0, 0, dp(6), 0);
        this.faceIcon = face;
        LinearLayout mainRow = new LinearLayout(this.activity);
        mainRow.setOrientation(LinearLayout.HORIZONTAL);
        mainRow.setGravity(Gravity.CENTER_VERTICAL);
        mainRow.setPadding(dp(14), dp(4), dp(14), dp(8));
        mainRow.addView(this.faceIcon);
        mainRow.addView(this.slider, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        LinearLayout.LayoutParams bookmarkLp = new LinearLayout.LayoutParams(dp(40), dp(40));
        bookmarkLp.setMarginStart(dp(10));
        mainRow.addView(this.bookmark, bookmarkLp);
        this.sliderRow = mainRow;
        panel.addView(mainRow);
        LinearLayout sheet = new LinearLayout(this.activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable sheetBg = new GradientDrawable();
        sheetBg.setColor(this.panelColor);
        // Corner radii come in x,y pairs starting at the top left and going clockwise. Only the
        // two top corners are rounded, by 20 dp, and the bottom corners stay square where the
        // sheet meets the screen edge.
        sheetBg.setCornerRadii(new float[]{dp(20), dp(20), dp(20), dp(20), 0.0f, 0.0f, 0.0f, 0.0f});
        sheet.setBackground(sheetBg);
        sheet.setPadding(0, dp(14), 0, dp(40));
        LinearLayout tabBar = new LinearLayout(this.activity);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(dp(16), 0, dp(16), dp(10));
        // One label per tab, in the order of tabs. Each label's listener gets its tab, and
        // tabViews keeps the label so rebuildRow can recolor it when the current tab changes.
        for (Tab tab : this.tabs) {
            TextView tabView = new TextView(this.activity);
            tabView.setText(tab == Tab.PRESETS ? "\u2726 ".concat(tab.label) : tab.label);
            tabView.setTextSize(16.0f);
            tabView.setPadding(dp(12), dp(6), dp(12), dp(6));
            tabView.setOnClickListener(new ClickDispatcher2(this, tab, (byte) 7));
            this.tabViews.put(tab, tabView);
            tabBar.addView(tabView);
        }
        sheet.addView(tabBar);
        View divider = new View(this.activity);
        divider.setBackgroundColor(Color.parseColor("#22FFFFFF"));
        // A one-pixel hairline between the tab bar and the header strip.
        sheet.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout headerLayout = new LinearLayout(this.activity);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.setPadding(dp(12), dp(10), dp(12), 0);
        this.header = headerLayout;
        // The header sits directly inside a HorizontalScrollView. applyLevel relies on that when
        // it casts header.getParent() to scroll the chosen label into view.
        HorizontalScrollView headerScroll = new HorizontalScrollView(this.activity);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.addView(this.header);
        sheet.addView(headerScroll);
        LinearLayout rowLayout = new LinearLayout(this.activity);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.TOP);
        rowLayout.setPadding(dp(12), dp(12), dp(12), 0);
        this.row = rowLayout;
        HorizontalScrollView scroll = new HorizontalScrollView(this.activity);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(this.row);
        // The item row's scroll view reports its scroll changes to RowScrollListener. scrollToItem
        // and the ScrollToRunnable posts move this same view.
        scroll.setOnScrollChangeListener(new RowScrollListener(this));
        this.rowScroll = scroll;
        sheet.addView(scroll);
        panel.addView(sheet);
        // The sheet is pinned to the bottom of the screen.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Dialog dialog = this.dialog;
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // getWindow can return null, in which case the dialog keeps its default background and
        // size.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Transparent, full-screen window. Clearing FLAG_DIM_BEHIND leaves whatever
            // is behind the dialog undimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /** Builds the panel for its first tab and shows it. */
    public final void show() {
        // The order matters: buildLayout must create the views before rebuildRow fills them, and
        // the dialog is shown only once its content exists.
        buildLayout();
        rebuildRow();
        this.dialog.show();
    }

    /**
     * Scrolls the item row so the anchor for section index sits 12 dp from the left edge. Example:
     * an anchor at 300 px with dp(12) = 36 gives x = 264, while an anchor at 20 px clamps to 0. An
     * index with no anchor does nothing, and neither does an index reached before layout has run.
     */
    public final void scrollToItem(int index, boolean animate) {
        View child = this.rowItemViews.get(index);
        if (child == null) {
            return;
        }
        int x = Math.max(0, child.getLeft() - dp(12));
        this.scrollLockUntil = System.currentTimeMillis() + 600L;
        if (animate) {
            this.rowScroll.smoothScrollTo(x, 0);
            return;
        }
        this.rowScroll.scrollTo(x, 0);
    }

    /**
     * Fills the BEAUTY tab: a "Reset all" label and one label per category in the header, then an
     * on/off switch cell followed by one block of adjustment cells per category in the row. It
     * appends to header and row without clearing them, so rebuildRow must have emptied both first.
     */
    public final void buildHeader(BeautyOptions o) {
        TextView tv = new TextView(this.activity);
        tv.setText("\u21ba Reset all");
        tv.setTextSize(13.0f);
        boolean enabled = o.adjustmentsEnabled;
        tv.setTextColor(enabled ? Color.WHITE : this.dimColor);
        tv.setPadding(dp(4), dp(4), dp(14), dp(4));
        tv.setOnClickListener(new DialogButtonListener(this, (byte) 3));
        this.header.addView(tv);
        // Both maps are rebuilt on every call, so entries for views from an earlier rebuild are
        // dropped.
        this.categoryHeaderViews.clear();
        this.categoryRowViews.clear();
        EnumEntries categories = BeautyCategory.getEntries();
        Iterator catIterator = categories.iterator();
        while (catIterator.hasNext()) {
            BeautyCategory cat = (BeautyCategory) catIterator.next();
            TextView tv2 = new TextView(this.activity);
            tv2.setText(cat.label);
            tv2.setTextSize(14.0f);
            tv2.setPadding(dp(10), dp(4), dp(10), dp(4));
            tv2.setOnClickListener(new ClickDispatcher2(this, cat, (byte) 8));
            this.categoryHeaderViews.put(cat, tv2);
            this.header.addView(tv2);
        }
        // Colors must be applied after categoryHeaderViews is filled, because refreshHeaderColors
        // only walks that map.
        refreshHeaderColors();
        // The switch cell shows the adjustmentsEnabled state: a bright or faint track, the dark
        // thumb at the end or the start, and an "On" or "Off" caption. A tap runs PanelAction code
        // 5.
        Function0 onToggle = new PanelAction(this, (byte) 5);
        LinearLayout item = new LinearLayout(this.activity);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(dp(4), 0, dp(10), 0);
        FrameLayout track = new FrameLayout(this.activity);
        GradientDrawable trackBg = new GradientDrawable();
        trackBg.setCornerRadius((float) dp(12));
        trackBg.setColor(Color.parseColor(enabled ? "#E6FFFFFF" : "#55FFFFFF"));
        track.setBackground(trackBg);
        View thumb = new View(this.activity);
        GradientDrawable thumbBg = new GradientDrawable();
        thumbBg.setShape(GradientDrawable.OVAL);
        thumbBg.setColor(Color.parseColor("#1A1C22"));
        thumb.setBackground(thumbBg);
        // Switch thumb sits at the end when on, at the start when off
        FrameLayout.LayoutParams thumbLp = new FrameLayout.LayoutParams(dp(18), dp(18), enabled ? Gravity.CENTER_VERTICAL | Gravity.END : Gravity.CENTER_VERTICAL | Gravity.START);
        thumbLp.setMarginStart(dp(3));
        thumbLp.setMarginEnd(dp(3));
        track.addView(thumb, thumbLp);
        LinearLayout.LayoutParams trackLp = new LinearLayout.LayoutParams(dp(42), dp(24));
        trackLp.topMargin = dp(15);
        trackLp.bottomMargin = dp(15);
        item.addView(track, trackLp);
        item.addView(makeCaption(enabled ? "On" : "Off", false));
        item.setOnClickListener(new ToggleClickListener(onToggle, (byte) 4));
        this.row.addView(item);
        Iterator catIterator2 = categories.iterator();
        while (catIterator2.hasNext()) {
            BeautyCategory cat2 = (BeautyCategory) catIterator2.next();
            // The child count is read before the divider is added. For every category after SKIN,
            // the recorded index therefore points at the divider that opens the block. For SKIN,
            // which has no divider, it points at the first adjustment cell.
            int catIndex = this.row.getChildCount();
            if (cat2 != BeautyCategory.SKIN) {
                View divider = new View(this.activity);
                divider.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(1, dp(36));
                divLp.topMargin = dp(14);
                divLp.setMarginStart(dp(6));
                divLp.setMarginEnd(dp(6));
                this.row.addView(divider, divLp);
            }
            // Adjustments are gathered in AdjustmentType enum order, keeping those whose category
            // field matches. A category with no adjustments adds only its divider.
            ArrayList<AdjustmentType> adjustments = new ArrayList<>();
            EnumEntries allAdjustments = AdjustmentType.getEntries();
            Iterator adjIterator = allAdjustments.iterator();
            while (adjIterator.hasNext()) {
                AdjustmentType candidate = (AdjustmentType) adjIterator.next();
                if (candidate.category == cat2) {
                    adjustments.add(candidate);
                }
            }
            for (AdjustmentType adj : adjustments) {
                LinearLayout ll = this.row;
                boolean selected = adj == this.activeAdjustment;
                boolean changed;
                // The dot under a cell lights up only when adjustments are enabled and the stored
                // level is non-zero. A missing map entry counts as 0. Example: a level of -0.3 on
                // a bipolar adjustment shows the dot, while 0.0 does not.
                if (enabled) {
                    Float level = (Float) o.adjustments.get(adj);
                    changed = (level != null ? level.floatValue() : 0.0f) != 0.0f;
                } else {
                    changed = false;
                }
                // The cell's action is built here but only reaches the view through
                // GatedClickListener, which also receives the enabled flag. Disabled cells are
                // additionally drawn at 35% opacity.
                Function0 cell = new SelectionClickListener(this, adj, (byte) 4);
                LinearLayout linearLayout7 = new LinearLayout(this.activity);
                linearLayout7.setOrientation(LinearLayout.VERTICAL);
                linearLayout7.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout7.setPadding(dp(5), 0, dp(5), 0);
                linearLayout7.setAlpha(enabled ? 1.0f : 0.35f);
                // Each cell is tagged with its adjustment's enum name, so the view can be matched
                // to its adjustment by tag.
                linearLayout7.setTag(adj.name());
                ImageView icon = new ImageView(this.activity);
                int iconSize = dp(30);
                HashMap iconCache = IconCache.cache;
                // The cache key combines the enum name, the pixel size and -1. Example: SMOOTH at
                // 83 px gives "SMOOTH/83/-1". Each icon is drawn once per key and the same bitmap
                // is reused on every rebuild; a different pixel size produces a separate entry.
                String cacheKey = adj.name() + "/" + iconSize + "/-1";
                Object cached = iconCache.get(cacheKey);
                if (cached == null) {
                    Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                    cached = bitmap;
                    IconPainter painter = new IconPainter(new Canvas(bitmap), iconSize);
                    // Maps the adjustment's ordinal to a drawing case from 1 to 50. The painter's
                    // fill and stroke paints are taken out once, so the cases can pass them to its
                    // drawing calls.
                    int iconIndex = AdjustmentIconMap.$SwitchMap$unnamed$AdjustmentType[adj.ordinal()];
                    Paint fill = painter.fillPaint;
                    Paint stroke = painter.strokePaint;
                    // Icons are drawn on a 48-unit grid scaled to the bitmap size
                    switch (iconIndex) {
                        case 1:
                            IconPainter.drawHead(painter, 12.0f, 8.0f, 36.0f, 42.0f);
                            painter.drawSparkle(33.0f, 13.0f, 5.0f);
                            break;
                        case 2:
                            IconPainter.drawHead(painter, 12.0f, 8.0f, 36.0f, 42.0f);
                            painter.drawArc(17.0f, 18.0f, 23.0f, 23.0f, 200.0f, 140.0f, stroke);
                            painter.drawArc(25.0f, 18.0f, 31.0f, 23.0f, 200.0f, 140.0f, stroke);
                            painter.drawArc(18.0f, 26.0f, 30.0f, 34.0f, 20.0f, 140.0f, stroke);
                            break;
                        case 3:
                            painter.drawCircle(24.0f, 24.0f, 15.0f, stroke);
                            // Four short strokes that shorten toward the lower right of the
                            // circle. Step s runs from (3s+26, 37−s) to (37−0.5s, 3s+26): s=0
                            // gives (26,37)→(37,26), and s=3 gives (35,34)→(35.5,35).
                            for (int step = 0; step < 4; step++) {
                                float offset = step;
                                float pos = offset * 3.0f + 26.0f;
                                painter.drawLine(pos, 37.0f - offset * 1.0f, 37.0f - offset * 0.5f, pos, stroke);
                            }
                            break;
                        case 4:
                            painter.drawCircle(24.0f, 22.0f, 8.0f, stroke);
                            // Eight rays at 45° steps, each from radius 11 to radius 15 around
                            // (24,22). Example: step 2 is 90°, giving (24,33)→(24,37). A short
                            // line at y = 38 is added below.
                            for (int step = 0; step < 8; step++) {
                                double angle = step * 3.1415927f / 4.0f;
                                painter.drawLine((float) Math.cos(angle) * 11.0f + 24.0f,
                                        (float) Math.sin(angle) * 11.0f + 22.0f,
                                        (float) Math.cos(angle) * 15.0f + 24.0f,
                                        (float) Math.sin(angle) * 15.0f + 22.0f, stroke);
                            }
                            painter.drawLine(20.0f, 38.0f, 28.0f, 38.0f, stroke);
                            break;
                        case 5:
                            painter.drawCircle(24.0f, 24.0f, 7.0f, stroke);
                            // Same ray pattern as case 4, but centered at (24,24) and running from
                            // radius 10 to 14, with no line underneath.
                            for (int step = 0; step < 8; step++) {
                                double angle = step * 3.1415927f / 4.0f;
                                painter.drawLine((float) Math.cos(angle) * 10.0f + 24.0f,
                                        (float) Math.sin(angle) * 10.0f + 24.0f,
                                        (float) Math.cos(angle) * 14.0f + 24.0f,
                                        (float) Math.sin(angle) * 14.0f + 24.0f, stroke);
                            }
                            break;
                        case 6:
                            IconPainter.drawHead(painter, 12.0f, 8.0f, 36.0f, 42.0f);
                            painter.drawCircle(17.0f, 29.0f, 3.0f, stroke);
                            painter.drawCircle(31.0f, 29.0f, 3.0f, stroke);
                            break;
                        case 7:
                            IconPainter.drawOutline(painter, new float[]{24.0f, 9.0f, 39.0f, 37.0f, 9.0f, 37.0f}, true, 4);
                            painter.drawPolygon(new float[]{24.0f, 9.0f, 24.0f, 37.0f, 39.0f, 37.0f}, true, painter.shadePaint);
                            break;
                        case 8:
                            IconPainter.drawOutline(painter, new float[]{24.0f, 9.0f, 39.0f, 37.0f, 9.0f, 37.0f}, true, 4);
                            break;
                        case 9:
                            painter.drawArc(10.0f, 10.0f, 38.0f, 38.0f, 60.0f, 260.0f, stroke);
                            IconPainter.drawCurve(painter, 30.0f, 11.0f, 18.0f, 24.0f, 34.0f, 37.0f);
                            painter.drawSparkle(36.0f, 14.0f, 4.0f);
                            break;
                        case 10:
                            IconPainter.drawHead(painter, 11.0f, 20.0f, 19.0f, 24.0f);
                            painter.drawLine(11.0f, 22.0f, 11.0f, 40.0f, stroke);
                            painter.drawLine(19.0f, 22.0f, 19.0f, 40.0f, stroke);
                            painter.drawLine(11.0f, 40.0f, 19.0f, 40.0f, stroke);
                            IconPainter.drawOutline(painter,
                                    new float[]{12.0f, 20.0f, 12.0f, 12.0f, 18.0f, 9.0f, 18.0f, 20.0f}, false, 6);
                            IconPainter.drawHead(painter, 26.0f, 24.0f, 38.0f, 28.0f);
                            painter.drawLine(26.0f, 26.0f, 26.0f, 40.0f, stroke);
                            painter.drawLine(38.0f, 26.0f, 38.0f, 40.0f, stroke);
                            painter.drawLine(26.0f, 40.0f, 38.0f, 40.0f, stroke);
                            break;
                        case 11:
                            painter.drawEyeArc(22.0f, 22.0f, 26.0f, 0.0f);
                            painter.drawLine(30.0f, 33.0f, 40.0f, 23.0f, stroke);
                            painter.drawLine(28.0f, 35.0f, 30.0f, 33.0f, stroke);
                            break;
                        case 12:
                            painter.drawEye(24.0f, 28.0f, 26.0f, 0.28f);
                            painter.drawArc(9.0f, 12.0f, 39.0f, 34.0f, 200.0f, 140.0f, fill);
                            break;
                        case 13:
                            painter.drawArc(10.0f, 14.0f, 38.0f, 30.0f, 20.0f, 140.0f, stroke);
                            // Five rays at 40°, 65°, 90°, 115° and 140° from ellipses centered at
                            // (24,22): the inner point uses radii 14 by 8 and the outer uses 18 by
                            // 12. Example: step 2 at 90° runs from (24,30) to (24,34).
                            for (int step = 0; step < 5; step++) {
                                double angle = (step * 25 + 40) * 3.1415927f / 180.0f;
                                painter.drawLine((float) Math.cos(angle) * 14.0f + 24.0f,
                                        (float) Math.sin(angle) * 8.0f + 22.0f,
                                        (float) Math.cos(angle) * 18.0f + 24.0f,
                                        (float) Math.sin(angle) * 12.0f + 22.0f, stroke);
                            }
                            break;
                        case 14:
                            painter.drawEye(24.0f, 25.0f, 30.0f, 0.33f);
                            painter.drawDot(24.0f, 25.0f, 3.0f);
                            painter.drawSparkle(36.0f, 12.0f, 4.0f);
                            break;
                        case 15:
                            IconPainter.drawHead(painter, 12.0f, 8.0f, 36.0f, 42.0f);
                            painter.drawDot(19.0f, 30.0f, 1.3f);
                            painter.drawDot(29.0f, 20.0f, 1.3f);
                            painter.drawSparkle(34.0f, 32.0f, 4.0f);
                            break;
                        case 16:
                            IconPainter.drawJaw(painter, 0.0f, 15);
                            painter.drawArrow(5.0f, 26.0f, 11.0f, 26.0f);
                            painter.drawArrow(43.0f, 26.0f, 37.0f, 26.0f);
                            break;
                        case 17:
                            IconPainter.drawOutline(painter,
                                    new float[]{11.0f, 10.0f, 13.0f, 28.0f, 24.0f, 41.0f, 35.0f, 28.0f, 37.0f, 10.0f}, false, 6);
                            painter.drawArrow(8.0f, 34.0f, 14.0f, 31.0f);
                            painter.drawArrow(40.0f, 34.0f, 34.0f, 31.0f);
                            break;
                        case 18:
                            IconPainter.drawJaw(painter, 0.0f, 15);
                            painter.drawArrow(6.0f, 19.0f, 11.0f, 21.0f);
                            painter.drawArrow(42.0f, 19.0f, 37.0f, 21.0f);
                            break;
                        case 19:
                            IconPainter.drawJaw(painter, 0.0f, 15);
                            painter.drawArrow(24.0f, 34.0f, 24.0f, 46.0f);
                            break;
                        case 20:
                            IconPainter.drawJaw(painter, 20.0f, 11);
                            IconPainter.drawOutline(painter, new float[]{11.0f, 20.0f, 13.0f, 9.0f}, false, 6);
                            IconPainter.drawOutline(painter, new float[]{37.0f, 20.0f, 35.0f, 9.0f}, false, 6);
                            painter.drawArrow(13.0f, 14.0f, 6.0f, 14.0f);
                            painter.drawArrow(35.0f, 14.0f, 42.0f, 14.0f);
                            break;
                        case 21:
                            IconPainter.drawJaw(painter, 18.0f, 11);
                            painter.drawArc(11.0f, 6.0f, 37.0f, 30.0f, 180.0f, 180.0f, fill);
                            painter.drawArrow(24.0f, 12.0f, 24.0f, 4.0f);
                            break;
                        case 22:
                            painter.drawCircle(24.0f, 25.0f, 12.0f, stroke);
                            painter.drawArrow(6.0f, 8.0f, 13.0f, 15.0f);
                            painter.drawArrow(42.0f, 8.0f, 35.0f, 15.0f);
                            painter.drawArrow(6.0f, 42.0f, 13.0f, 35.0f);
                            painter.drawArrow(42.0f, 42.0f, 35.0f, 35.0f);
                            break;
                        case 23:
                            IconPainter.drawOutline(painter,
                                    new float[]{12.0f, 9.0f, 12.0f, 26.0f, 22.0f, 40.0f, 26.0f, 40.0f, 36.0f, 26.0f, 36.0f, 9.0f}, false, 6);
                            painter.drawCircle(24.0f, 40.0f, 2.5f, fill);
                            break;
                        case 24:
                            IconPainter.drawHead(painter, 12.0f, 10.0f, 36.0f, 38.0f);
                            painter.drawArrow(24.0f, 46.0f, 24.0f, 40.0f);
                            break;
                        case 25:
                            IconPainter.drawOutline(painter,
                                    new float[]{11.0f, 10.0f, 11.0f, 30.0f, 17.0f, 40.0f, 31.0f, 40.0f, 37.0f, 30.0f, 37.0f, 10.0f}, false, 6);
                            painter.drawArrow(5.0f, 34.0f, 11.0f, 34.0f);
                            painter.drawArrow(43.0f, 34.0f, 37.0f, 34.0f);
                            break;
                        case 26:
                            painter.drawEye(24.0f, 25.0f, 22.0f, 0.28f);
                            painter.drawArrow(9.0f, 25.0f, 4.0f, 25.0f);
                            painter.drawArrow(39.0f, 25.0f, 44.0f, 25.0f);
                            break;
                        case 27:
                            painter.drawEye(24.0f, 26.0f, 28.0f, 0.28f);
                            painter.drawSparkle(36.0f, 12.0f, 5.0f);
                            break;
                        case 28:
                            painter.drawEye(24.0f, 20.0f, 28.0f, 0.28f);
                            painter.drawArc(11.0f, 22.0f, 37.0f, 38.0f, 20.0f, 140.0f, fill);
                            break;
                        case 29:
                            painter.drawEye(24.0f, 25.0f, 30.0f, 0.22f);
                            painter.drawDot(24.0f, 25.0f, 4.0f);
                            painter.drawArrow(30.0f, 14.0f, 36.0f, 9.0f);
                            break;
                        case 30:
                            painter.drawEyeArc(22.0f, 20.0f, 28.0f, 0.0f);
                            painter.drawLine(10.0f, 30.0f, 36.0f, 30.0f, fill);
                            painter.drawArrow(38.0f, 16.0f, 38.0f, 24.0f);
                            break;
                        case 31:
                            painter.drawLips(8.0f, 32.0f);
                            painter.drawArrow(6.0f, 18.0f, 13.0f, 18.0f);
                            painter.drawArrow(42.0f, 18.0f, 35.0f, 18.0f);
                            break;
                        case 32:
                            painter.drawEye(24.0f, 28.0f, 28.0f, 0.28f);
                            painter.drawArc(12.0f, 16.0f, 36.0f, 32.0f, 200.0f, 140.0f, stroke);
                            break;
                        case 33:
                            painter.drawEyeArc(18.0f, 18.0f, 22.0f, 0.0f);
                            painter.drawEye(18.0f, 32.0f, 18.0f, 0.28f);
                            painter.drawArrow(38.0f, 30.0f, 38.0f, 12.0f);
                            break;
                        case 34:
                            painter.drawEye(18.0f, 25.0f, 22.0f, 0.28f);
                            painter.drawArrow(38.0f, 32.0f, 38.0f, 16.0f);
                            painter.drawArrow(38.0f, 16.0f, 38.0f, 34.0f);
                            break;
                        case 35:
                            painter.drawEye(22.0f, 26.0f, 26.0f, 0.28f);
                            painter.drawArrow(36.0f, 22.0f, 41.0f, 15.0f);
                            break;
                        case 36:
                            painter.drawEyeArc(22.0f, 20.0f, 26.0f, 3.0f);
                            painter.drawLine(10.0f, 32.0f, 34.0f, 32.0f, fill);
                            painter.drawArrow(36.0f, 20.0f, 41.0f, 13.0f);
                            break;
                        case 37:
                            painter.drawEye(14.0f, 24.0f, 14.0f, 0.28f);
                            painter.drawEye(34.0f, 24.0f, 14.0f, 0.28f);
                            painter.drawArrow(20.0f, 36.0f, 8.0f, 36.0f);
                            painter.drawArrow(28.0f, 36.0f, 40.0f, 36.0f);
                            break;
                        case 38:
                            painter.drawLips(8.0f, 28.0f);
                            IconPainter.drawCurve(painter, 14.0f, 26.0f, 9.0f, 34.0f, 13.0f, 41.0f);
                            IconPainter.drawCurve(painter, 34.0f, 26.0f, 39.0f, 34.0f, 35.0f, 41.0f);
                            break;
                        case 39:
                            painter.drawLips(8.0f, 30.0f);
                            painter.drawCircle(24.0f, 30.0f, 5.0f, fill);
                            break;
                        case 40:
                            painter.drawLips(4.0f, 20.0f);
                            painter.drawBrow(24.0f, 38.0f, 18.0f, 1.0f);
                            painter.drawArrow(24.0f, 25.0f, 24.0f, 32.0f);
                            break;
                        case 41:
                            painter.drawLips(8.0f, 34.0f);
                            painter.drawArrow(8.0f, 26.0f, 14.0f, 26.0f);
                            painter.drawArrow(40.0f, 26.0f, 34.0f, 26.0f);
                            break;
                        case 42:
                            painter.drawLips(8.0f, 34.0f);
                            painter.drawLine(18.0f, 14.0f, 21.0f, 14.0f, stroke);
                            painter.drawLine(30.0f, 14.0f, 27.0f, 14.0f, stroke);
                            break;
                        case 43:
                            painter.drawLips(10.0f, 36.0f);
                            painter.drawSparkle(24.0f, 6.0f, 4.0f);
                            break;
                        case 44:
                            painter.drawLips(8.0f, 32.0f);
                            painter.drawArrow(8.0f, 31.0f, 14.0f, 31.0f);
                            painter.drawArrow(40.0f, 31.0f, 34.0f, 31.0f);
                            break;
                        case 45:
                            painter.drawBrow(24.0f, 24.0f, 24.0f, 1.0f);
                            painter.drawArrow(10.0f, 36.0f, 4.0f, 36.0f);
                            painter.drawArrow(38.0f, 36.0f, 44.0f, 36.0f);
                            break;
                        case 46:
                            IconPainter.drawOutline(painter,
                                    new float[]{14.0f, 14.0f, 18.0f, 11.0f, 24.0f, 13.0f, 30.0f, 11.0f, 34.0f, 14.0f,
                                    33.0f, 26.0f, 30.0f, 38.0f, 27.0f, 38.0f, 25.0f, 28.0f, 23.0f, 28.0f, 21.0f, 38.0f,
                                    18.0f, 38.0f, 15.0f, 26.0f}, true, 4);
                            painter.drawSparkle(37.0f, 10.0f, 4.0f);
                            break;
                        case 47:
                            painter.drawBrow(24.0f, 24.0f, 30.0f, 1.6f);
                            break;
                        case 48:
                            painter.drawBrow(24.0f, 25.0f, 22.0f, 1.0f);
                            painter.drawArrow(11.0f, 18.0f, 6.0f, 13.0f);
                            painter.drawArrow(37.0f, 18.0f, 42.0f, 13.0f);
                            break;
                        case 49:
                            painter.drawBrow(20.0f, 26.0f, 24.0f, 1.0f);
                            painter.drawArrow(40.0f, 34.0f, 40.0f, 16.0f);
                            painter.drawArrow(40.0f, 16.0f, 40.0f, 36.0f);
                            break;
                        case 50:
                            IconPainter.drawCurve(painter, 10.0f, 20.0f, 24.0f, 34.0f, 38.0f, 20.0f);
                            IconPainter.drawCurve(painter, 13.0f, 22.0f, 24.0f, 40.0f, 35.0f, 22.0f);
                            painter.drawLine(8.0f, 18.0f, 11.0f, 21.0f, stroke);
                            painter.drawLine(40.0f, 18.0f, 37.0f, 21.0f, stroke);
                            break;
                        // An index outside 1..50 throws, so every AdjustmentType must have a
                        // mapped icon case or building the BEAUTY tab fails.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Stores the bitmap that the painter just drew into, so later rebuilds skip
                    // the drawing.
                    iconCache.put(cacheKey, cached);
                }
                icon.setImageBitmap((Bitmap) cached);
                icon.setScaleType(ImageView.ScaleType.CENTER);
                GradientDrawable iconBg = new GradientDrawable();
                iconBg.setCornerRadius((float) dp(10));
                iconBg.setColor(Color.parseColor("#2EFFFFFF"));
                int accent = this.activeColor;
                // The accent stroke needs both conditions: when adjustments are disabled, the
                // active cell looks like the rest.
                if (selected && enabled) {
                    iconBg.setStroke(dp(2), accent);
                }
                icon.setBackground(iconBg);
                linearLayout7.addView(icon, new LinearLayout.LayoutParams(dp(52), dp(52)));
                TextView label = new TextView(this.activity);
                label.setText(adj.label);
                label.setTextSize(11.0f);
                label.setMaxLines(2);
                label.setGravity(Gravity.CENTER);
                label.setTextColor(selected && enabled ? accent : Color.parseColor("#CCFFFFFF"));
                label.setPadding(0, dp(5), 0, 0);
                linearLayout7.addView(label, new LinearLayout.LayoutParams(dp(62), ViewGroup.LayoutParams.WRAP_CONTENT));
                View dot = new View(this.activity);
                GradientDrawable dotBg = new GradientDrawable();
                dotBg.setShape(GradientDrawable.OVAL);
                dotBg.setColor(changed ? accent : Color.TRANSPARENT);
                dot.setBackground(dotBg);
                LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(4), dp(4));
                dotLp.topMargin = dp(2);
                linearLayout7.addView(dot, dotLp);
                linearLayout7.setOnClickListener(new GatedClickListener(enabled, cell));
                ll.addView(linearLayout7);
            }
            // getChildAt returns null when nothing exists at the recorded index, such as a SKIN
            // category with no adjustments and no later categories.
            this.categoryRowViews.put(cat2, this.row.getChildAt(catIndex));
        }
        // Posted to the row, so it runs after the newly added cells have been laid out and have
        // positions.
        this.row.post(new ActionListener(this, (byte) 3));
    }

    /**
     * Flips membership of key in favorites and persists the whole set. It then shows a toast and
     * rebuilds the row, so the bookmark star and any favorites section match the new state.
     */
    public final void toggleFavorite(String key) {
        boolean isNowFav;
        if (this.favorites.contains(key)) {
            this.favorites.remove(key);
            isNowFav = false;
        } else {
            this.favorites.add(key);
            isNowFav = true;
        }
        // A new HashSet is written so preferences never hold the live set that this panel keeps
        // changing. apply() saves asynchronously and does not report failure.
        this.preferences.edit().putStringSet("favorites", new HashSet<>(this.favorites)).apply();
        Toast.makeText(this.activity, isNowFav ? "Added to favorites" : "Removed from favorites", Toast.LENGTH_SHORT).show();
        rebuildRow();
    }

    /**
     * Appends one header label per entry of labels and records each in headerItemViews, so label i
     * is level i. The label at selectedIndex starts white and bold. Each listener carries its
     * index and onSelect.
     */
    public final void addHeaderOptions(List labels, int selectedIndex, Function1 onSelect) {
        LinearLayout linearLayout = this.header;
        int index = 0;
        for (Object obj : labels) {
            String label = (String) obj;
            TextView tv = new TextView(this.activity);
            tv.setText(label);
            tv.setTextSize(14.0f);
            tv.setTextColor(index == selectedIndex ? Color.WHITE : this.dimColor);
            tv.getPaint().setFakeBoldText(index == selectedIndex);
            tv.setPadding(dp(10), dp(4), dp(10), dp(4));
            tv.setOnClickListener(new HeaderClickListener(onSelect, index, (byte) 2));
            this.headerItemViews.add(tv);
            linearLayout.addView(tv);
            index++;
        }
    }

    /**
     * Stores index as the current tab's level and restyles every header label so only position
     * index is white and bold. It then scrolls the header so that label sits 40 dp from the left.
     * The row itself is not rebuilt here.
     */
    public final void applyLevel(int index) {
        switch (this.currentTab) {
            case MAKEUP:
                this.makeupLevel = index;
                break;
            case MASK:
                this.maskLevel = index;
                break;
            case BACKGROUND:
                this.backgroundLevel = index;
                break;
            default:
                this.filterLevel = index;
                break;
        }
        int position = 0;
        for (TextView tv : this.headerItemViews) {
            tv.setTextColor(position == index ? Color.WHITE : this.dimColor);
            tv.getPaint().setFakeBoldText(position == index);
            tv.invalidate();
            position++;
        }
        // getOrNull returns null for an index outside the header list, and the header scroll is
        // then skipped. Example: a label at 500 px with dp(40) = 110 scrolls the header to 390.
        TextView tv2 = CollectionsKt.getOrNull(this.headerItemViews, index);
        if (tv2 != null) {
            ViewParent parent = this.header.getParent();
            HorizontalScrollView horizontalScrollView = parent instanceof HorizontalScrollView ? (HorizontalScrollView) parent : null;
            if (horizontalScrollView != null) {
                horizontalScrollView.smoothScrollTo(Math.max(0, tv2.getLeft() - dp(40)), 0);
            }
        }
    }

    /**
     * Reads the level field that applyLevel and selectLevel write for the current tab. PRESETS,
     * BEAUTY and FILTER all return filterLevel.
     */
    public final int getLevel() {
        switch (this.currentTab) {
            case MAKEUP:
                return this.makeupLevel;
            case MASK:
                return this.maskLevel;
            case BACKGROUND:
                return this.backgroundLevel;
            default:
                return this.filterLevel;
        }
    }

    /**
     * Level 0 is the favorites section, which holds different items from the grouped sections.
     * Entering or leaving it therefore rebuilds the row, while moving between groups only restyles
     * the header and scrolls. Example on MAKEUP: 2→3 calls applyLevel(3) and scrollToItem(3); 2→0
     * rebuilds with favorites only; 0→3 rebuilds and then scrolls to section 3. BACKGROUND always
     * takes the cheap path because its row has no favorites section.
     */
    public final void selectLevel(int index) {
        boolean wasOff = getLevel() == 0;
        Tab tab = this.currentTab;
        if (tab != Tab.BACKGROUND && (index == 0 || wasOff)) {
            // Switching to or from the favorites section rebuilds the whole row
            switch (tab) {
                case MAKEUP:
                    this.makeupLevel = index;
                    break;
                case MASK:
                    this.maskLevel = index;
                    break;
                default:
                    this.filterLevel = index;
                    break;
            }
            // Clearing lastTab makes rebuildRow treat the tab as new, so it captures 0 as the
            // saved offset instead of the old position.
            this.savedScrollX = 0;
            this.lastTab = null;
            rebuildRow();
            if (index != 0) {
                // The scroll is posted so it runs after the rebuilt row is laid out, when the
                // section anchors have real positions.
                this.row.post(new ScrollToRunnable(this, index, (byte) 0));
            }
            return;
        }
        applyLevel(index);
        scrollToItem(index, true);
    }

    /**
     * Key used by the bookmark star: "m:" plus the makeup option name on MAKEUP, "f:" plus the
     * preset name on FILTER. It returns null when the tab's choice is NONE or the tab is any
     * other, and rebuildRow then hides the bookmark.
     */
    public final String getBookmarkKey() {
        BeautyOptions o = this.beauty.getOptions();
        String name;
        String prefix;
        switch (this.currentTab) {
            case MAKEUP:
                MakeupOption makeup = o.makeupOption;
                if (makeup == MakeupOption.NONE) {
                    return null;
                }
                name = makeup.name();
                prefix = "m:";
                break;
            case FILTER:
                MakeupPreset preset = o.makeupPreset;
                if (preset == MakeupPreset.NONE) {
                    return null;
                }
                name = preset.name();
                prefix = "f:";
                break;
            default:
                return null;
        }
        return prefix.concat(name);
    }

    /**
     * Starts a row section. Sections 0 and 1 follow the Off cell directly, so only sections 2 and
     * up get a visible one-pixel divider. The zero-width anchor is always added and replaces any
     * earlier anchor under the same index.
     */
    public final void addRowSeparator(int childIndex) {
        if (childIndex > 1) {
            View sep = new View(this.activity);
            sep.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            LinearLayout.LayoutParams sepLp = new LinearLayout.LayoutParams(1, dp(36));
            sepLp.topMargin = dp(30);
            sepLp.setMarginStart(dp(6));
            sepLp.setMarginEnd(dp(6));
            this.row.addView(sep, sepLp);
        }
        // Zero-width anchor used to scroll to the start of a section
        View anchor = new View(this.activity);
        // One pixel tall and zero wide, the anchor takes no visible space but still gets a left
        // position that scrollToItem can use.
        this.row.addView(anchor, new LinearLayout.LayoutParams(0, 1));
        this.rowItemViews.put(childIndex, anchor);
    }

    /**
     * Hint cell shown in an empty favorites section. It has a fixed 260 by 100 dp size, so the row
     * keeps its height with no thumbnails.
     */
    public final LinearLayout buildEmptyView() {
        LinearLayout box = new LinearLayout(this.activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView icon = new TextView(this.activity);
        icon.setText("\u2606");
        icon.setTextSize(26.0f);
        icon.setTextColor(this.dimColor);
        icon.setGravity(Gravity.CENTER);
        box.addView(icon);
        TextView message = new TextView(this.activity);
        message.setText("Long press an item to add it to favorites");
        message.setTextSize(12.0f);
        message.setTextColor(this.dimColor);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, dp(6), 0, 0);
        box.addView(message);
        box.setLayoutParams(new LinearLayout.LayoutParams(dp(260), dp(100)));
        return box;
    }

    /**
     * Makes the label of the current category white and bold and dims all others. It only walks
     * categoryHeaderViews, so it has no effect until buildHeader has filled that map.
     */
    public final void refreshHeaderColors() {
        for (Map.Entry<BeautyCategory, TextView> entry : this.categoryHeaderViews.entrySet()) {
            BeautyCategory cat = entry.getKey();
            TextView tv = entry.getValue();
            tv.setTextColor(cat == this.category ? Color.WHITE : this.dimColor);
            tv.getPaint().setFakeBoldText(cat == this.category);
            tv.invalidate();
        }
    }

    /**
     * Rebuilds the tab bar colors, header, item row, slider rows and bookmark from the current tab
     * and the options read from beauty. The row's scroll position survives only when the tab is
     * unchanged. Section scrolling is restored only on MAKEUP, FILTER, MASK and BACKGROUND;
     * PRESETS and BEAUTY always open at the start.
     */
    public final void rebuildRow() {
        EnumEntries skinOptions = SkinOption.getEntries();
        EnumEntries genders = ModelGender.getEntries();
        EnumEntries filterTypes = FilterType.getEntries();
        HashSet<String> favorites = this.favorites;
        AppBeauty beauty = this.beauty;
        // Section index 0 marks the favorites section. addRowSeparator gives it an anchor but no
        // divider.
        Integer favoritesSection = 0;
        for (Map.Entry<Tab, TextView> entry : this.tabViews.entrySet()) {
            Tab tab = entry.getKey();
            TextView tv = entry.getValue();
            // The current tab is bold, drawn in activeColor when it is PRESETS and in white
            // otherwise. Other tabs are dimmed.
            tv.setTextColor(tab == this.currentTab ? tab == Tab.PRESETS ? this.activeColor : Color.WHITE : this.dimColor);
            tv.getPaint().setFakeBoldText(tab == this.currentTab);
        }
        int scrollX;
        // The offset is read before the row is emptied; after removeAllViews the scroll view would
        // have nothing to scroll.
        if (this.currentTab == this.lastTab) {
            scrollX = this.rowScroll.getScrollX();
        } else {
            scrollX = 0;
        }
        this.savedScrollX = scrollX;
        this.lastTab = this.currentTab;
        // Everything from the previous tab is dropped, including header label and anchor lists.
        // The old level indices and anchor keys are no longer valid after this point.
        this.header.removeAllViews();
        this.row.removeAllViews();
        this.headerItemViews.clear();
        this.rowItemViews.clear();
        this.header.setVisibility(this.currentTab != Tab.PRESETS ? View.VISIBLE : View.GONE);
        BeautyOptions o = beauty.getOptions();
        // Starts as INVISIBLE. The visibility step near the end only replaces it with VISIBLE on
        // MAKEUP or with GONE on other tabs.
        int slider2Visibility = View.INVISIBLE;
        Tab currentTab = this.currentTab;
        if (currentTab == Tab.PRESETS) {
            // Presets row: the Off cell, then one thumbnail per PresetType, loaded from "preset_"
            // plus the lowercase enum name plus ".jpg". The entry equal to beauty.getPreset() is
            // marked selected.
            this.row.addView(buildOffItem(new PanelAction(this, (byte) 0)));
            Iterator presetIterator = PresetType.getEntries().iterator();
            while (presetIterator.hasNext()) {
                PresetType type = (PresetType) presetIterator.next();
                String lower = type.name().toLowerCase(Locale.ROOT);
                Bitmap bitmap = BackgroundLoader.loadBitmap("preset_" + lower + ".jpg");
                this.row.addView(buildThumbItem(bitmap, type.label, beauty.getPreset() == type, null, new SelectionClickListener(this, type, (byte) 1)));
            }
        } else if (currentTab == Tab.BEAUTY) {
            // The complexion view replaces the category header with a back label and fills the row
            // with one solid swatch per SkinTone.
            if (this.hasComplexion) {
                this.header.setVisibility(View.VISIBLE);
                TextView back = new TextView(this.activity);
                back.setText("\u2039  Complexion");
                back.setTextSize(15.0f);
                back.setTextColor(Color.WHITE);
                back.getPaint().setFakeBoldText(true);
                back.setPadding(dp(4), dp(4), dp(4), dp(4));
                back.setOnClickListener(new DialogButtonListener(this, (byte) 2));
                this.header.addView(back);
                Iterator toneIterator = SkinTone.getEntries().iterator();
                while (toneIterator.hasNext()) {
                    SkinTone t = (SkinTone) toneIterator.next();
                    Bitmap bmp = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    // Tone components are 0..1 floats scaled to 0..255 and truncated. Example: red
                    // 0.8 gives 204.
                    bmp.eraseColor(Color.rgb((int) (t.red * 255.0f), (int) (t.green * 255.0f), (int) (t.blue * 255.0f)));
                    // The caption is the enum name without a leading "T". A swatch shows as
                    // selected only when it matches the stored tone and the COMPLEXION value is
                    // above 0, so a tone with complexion at 0 appears unselected.
                    this.row.addView(buildThumbItem(bmp, StringsKt.removePrefix(t.name(), "T"),
                            o.skinTone == t && o.getValue(AdjustmentType.COMPLEXION) > 0.0f,
                            null, new SelectionClickListener(this, t, (byte) 3)));
                }
            } else {
                buildHeader(o);
            }
        } else {
            if (currentTab == Tab.MAKEUP) {
                // Header for MAKEUP: "Favorites" at index 0, then one label per SkinOption. Header
                // index, level and section index therefore agree: level 2 is the second skin
                // option's section.
                List first = CollectionsKt.listOf("Favorites");
                ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skinOptions, 10));
                Iterator labelIterator = skinOptions.iterator();
                while (labelIterator.hasNext()) {
                    labels.add(((SkinOption) labelIterator.next()).label);
                }
                addHeaderOptions(CollectionsKt.plus(first, labels), this.makeupLevel, new HeaderSelectListener(this, (byte) 4));
                this.row.addView(buildOffItem(new PanelAction(this, (byte) 7)));
                // Favorites are matched by key "m:" plus enum name, in MakeupOption enum order,
                // not in the order they were added.
                ArrayList favOpts = new ArrayList<>();
                Iterator favIterator = MakeupOption.getEntries().iterator();
                while (favIterator.hasNext()) {
                    Object candidate = favIterator.next();
                    if (favorites.contains("m:" + ((MakeupOption) candidate).name())) {
                        favOpts.add(candidate);
                    }
                }
                // The empty hint goes in right after the Off cell, before section 0's anchor is
                // added.
                if (this.makeupLevel == 0 && favOpts.isEmpty()) {
                    this.row.addView(buildEmptyView());
                }
                List sections;
                // Level 0 shows only the favorites section. Any other level shows every skin
                // option group, numbered from 1 in enum order, so the row content is the same for
                // levels 1 and up and only the scroll target differs.
                if (this.makeupLevel == 0) {
                    sections = CollectionsKt.listOf(new Pair(favoritesSection, favOpts));
                } else {
                    ArrayList grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skinOptions, 10));
                    Iterator groupIterator = skinOptions.iterator();
                    int index = 0;
                    while (groupIterator.hasNext()) {
                        SkinOption so = (SkinOption) groupIterator.next();
                        int section = index + 1;
                        ArrayList inGroup = new ArrayList<>();
                        Iterator optIterator = MakeupOption.getEntries().iterator();
                        while (optIterator.hasNext()) {
                            Object candidate = optIterator.next();
                            if (((MakeupOption) candidate).skinOption == so) {
                                inGroup.add(candidate);
                            }
                        }
                        grouped.add(new Pair(section, inGroup));
                        index = section;
                    }
                    sections = grouped;
                }
                for (Object sectionObj : sections) {
                    Pair pair = (Pair) sectionObj;
                    int sectionIndex = ((Number) pair.getFirst()).intValue();
                    List opts = (List) pair.getSecond();
                    // Each section adds its separator and anchor even when its option list is
                    // empty, so scrolling to an empty group still has a target.
                    addRowSeparator(sectionIndex);
                    for (Object optObj : opts) {
                        MakeupOption opt = (MakeupOption) optObj;
                        String lower = opt.name().toLowerCase(Locale.ROOT);
                        Bitmap bmp = BackgroundLoader.loadBitmap("makeup_" + lower + ".jpg");
                        if (bmp == null) {
                            // Placeholder face: two eye shadows and lips in the look's colors
                            bmp = Bitmap.createBitmap(128, 160, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bmp);
                            canvas.drawColor(Color.parseColor("#F3E3DA"));
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            // The color is forced opaque first and setAlpha is applied afterwards,
                            // because setColor also replaces the alpha. Eye circles are drawn at
                            // alpha 150 and the lips fully opaque.
                            paint.setColor(opt.eyeColor | 0xff000000);
                            paint.setAlpha(150);
                            canvas.drawCircle(34.0f, 62.0f, 22.0f, paint);
                            canvas.drawCircle(94.0f, 62.0f, 22.0f, paint);
                            paint.setColor(opt.lipColor | 0xff000000);
                            paint.setAlpha(255);
                            canvas.drawOval(new RectF(36.0f, 100.0f, 92.0f, 128.0f), paint);
                        }
                        // The long-press action uses MakeupClickListener code 0 and the tap uses
                        // code 1, both bound to this option.
                        this.row.addView(buildThumbItem(bmp, opt.label, o.makeupOption == opt,
                                new MakeupClickListener(this, opt, (byte) 0), new MakeupClickListener(this, opt, (byte) 1)));
                    }
                }
            } else if (currentTab == Tab.FILTER) {
                // Header for FILTER: "Favorites" at index 0, then one label per ModelGender.
                // Presets are grouped by their modelGender in the same order.
                List first = CollectionsKt.listOf("Favorites");
                ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genders, 10));
                Iterator labelIterator = genders.iterator();
                while (labelIterator.hasNext()) {
                    labels.add(((ModelGender) labelIterator.next()).label);
                }
                addHeaderOptions(CollectionsKt.plus(first, labels), this.filterLevel, new HeaderSelectListener(this, (byte) 1));
                this.row.addView(buildOffItem(new PanelAction(this, (byte) 6)));
                ArrayList favPresets = new ArrayList<>();
                Iterator favIterator = MakeupPreset.getEntries().iterator();
                while (favIterator.hasNext()) {
                    Object candidate = favIterator.next();
                    if (favorites.contains("f:" + ((MakeupPreset) candidate).name())) {
                        favPresets.add(candidate);
                    }
                }
                if (this.filterLevel == 0 && favPresets.isEmpty()) {
                    this.row.addView(buildEmptyView());
                }
                List sections;
                if (this.filterLevel == 0) {
                    sections = CollectionsKt.listOf(new Pair(favoritesSection, favPresets));
                } else {
                    ArrayList grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genders, 10));
                    sections = grouped;
                    Iterator groupIterator = genders.iterator();
                    int index = 0;
                    while (groupIterator.hasNext()) {
                        ModelGender gender = (ModelGender) groupIterator.next();
                        int section = index + 1;
                        ArrayList inGroup = new ArrayList<>();
                        Iterator presetIterator = MakeupPreset.getEntries().iterator();
                        while (presetIterator.hasNext()) {
                            Object candidate = presetIterator.next();
                            if (((MakeupPreset) candidate).modelGender == gender) {
                                inGroup.add(candidate);
                            }
                        }
                        grouped.add(new Pair(section, inGroup));
                        index = section;
                    }
                }
                for (Object sectionObj : sections) {
                    Pair pair = (Pair) sectionObj;
                    int sectionIndex = ((Number) pair.getFirst()).intValue();
                    List presets = (List) pair.getSecond();
                    addRowSeparator(sectionIndex);
                    for (Object presetObj : presets) {
                        MakeupPreset p = (MakeupPreset) presetObj;
                        Bitmap base;
                        // The base photo falls back in order: "model_male.jpg" for MALE presets
                        // only, then "model_base.jpg", then "preset_smart.jpg". When all three are
                        // missing, the preview is null and the cell shows an empty frame.
                        if (p.modelGender == ModelGender.MALE) {
                            base = BackgroundLoader.loadBitmap("model_male.jpg");
                        } else {
                            base = null;
                        }
                        if (base == null) {
                            base = BackgroundLoader.loadBitmap("model_base.jpg");
                            if (base == null) {
                                base = BackgroundLoader.loadBitmap("preset_smart.jpg");
                            }
                        }
                        Bitmap thumb;
                        if (base == null) {
                            thumb = null;
                        } else {
                            // Run every pixel of the model photo through the filter's color transform
                            ColorTransform transform = new ColorTransform(p, (byte) 23);
                            // The preview is recomputed from every pixel of the base photo each
                            // time the row is rebuilt.
                            int width = base.getWidth();
                            int height = base.getHeight();
                            int count = width * height;
                            int[] pixels = new int[count];
                            base.getPixels(pixels, 0, width, 0, 0, width, height);
                            for (int i = 0; i < count; i++) {
                                int pixel = pixels[i];
                                // Each packed pixel is split into red, green and blue bytes and
                                // scaled to 0..1; the alpha byte is ignored. Example: 0xFF336699
                                // becomes 0x33, 0x66 and 0x99 over 255, about 0.2, 0.4 and 0.6.
                                float[] rgb = (float[]) transform.invoke(new float[]{(pixel >> 16 & 0xff) / 255.0f,
                                        (pixel >> 8 & 0xff) / 255.0f, (pixel & 0xff) / 255.0f});
                                // Results are clamped to 0..1, scaled by 255, truncated and
                                // repacked with alpha forced to opaque. Example: an output of
                                // (1.3, 0.5, -0.1) becomes 255, 127 and 0, giving 0xFFFF7F00.
                                int withRed = (int) (RangesKt.coerceIn(rgb[0], 0.0f, 1.0f) * 255.0f) << 16 | 0xff000000;
                                int withGreen = (int) (RangesKt.coerceIn(rgb[1], 0.0f, 1.0f) * 255.0f) << 8 | withRed;
                                pixels[i] = (int) (RangesKt.coerceIn(rgb[2], 0.0f, 1.0f) * 255.0f) | withGreen;
                            }
                            thumb = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                        }
                        this.row.addView(buildThumbItem(thumb, p.label, o.makeupPreset == p,
                                new PresetClickListener(this, p, (byte) 0), new PresetClickListener(this, p, (byte) 1)));
                    }
                }
            } else if (currentTab == Tab.MASK) {
                List first = CollectionsKt.listOf("Favorites");
                // The header entries and mask items come from FavoritesRepository's static headers
                // and items lists. load() is called before each read of them.
                FavoritesRepository repository = FavoritesRepository.INSTANCE;
                repository.load();
                addHeaderOptions(CollectionsKt.plus(first, FavoritesRepository.headers), this.maskLevel, new HeaderSelectListener(this, (byte) 0));
                this.row.addView(buildOffItem(new PanelAction(this, (byte) 4)));
                repository.load();
                Iterable allItems = FavoritesRepository.items;
                ArrayList favItems = new ArrayList<>();
                for (Object candidate : allItems) {
                    // Mask favorites use the key "k:" plus the item's key. The MASK tab never
                    // shows the bookmark, because getBookmarkKey returns null there.
                    if (favorites.contains("k:".concat(((MaskItem) candidate).key))) {
                        favItems.add(candidate);
                    }
                }
                if (this.maskLevel == 0 && favItems.isEmpty()) {
                    this.row.addView(buildEmptyView());
                }
                List sections;
                if (this.maskLevel == 0) {
                    sections = CollectionsKt.listOf(new Pair(favoritesSection, favItems));
                } else {
                    FavoritesRepository.INSTANCE.load();
                    Iterable headers = FavoritesRepository.headers;
                    ArrayList grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
                    int index = 0;
                    for (Object headerObj : headers) {
                        int section = index + 1;
                        String headerName = (String) headerObj;
                        FavoritesRepository.INSTANCE.load();
                        Iterable items = FavoritesRepository.items;
                        ArrayList inHeader = new ArrayList<>();
                        for (Object candidate : items) {
                            // Items are grouped by tag. An item tagged with several headers shows
                            // up in each matching section, and an item with no matching tag
                            // appears in no grouped section.
                            if (((MaskItem) candidate).tags.contains(headerName)) {
                                inHeader.add(candidate);
                            }
                        }
                        grouped.add(new Pair(section, inHeader));
                        index = section;
                    }
                    sections = grouped;
                }
                for (Object sectionObj : sections) {
                    Pair pair = (Pair) sectionObj;
                    int sectionIndex = ((Number) pair.getFirst()).intValue();
                    List items = (List) pair.getSecond();
                    addRowSeparator(sectionIndex);
                    for (Object itemObj : items) {
                        MaskItem item2 = (MaskItem) itemObj;
                        // The item equal to pendingMask is captioned "Loading…". Selection uses
                        // areEqual, which treats two nulls as equal and does not call equals on a
                        // null mask.
                        this.row.addView(buildThumbItem(BackgroundLoader.loadBitmap(item2.assetPath),
                                item2.equals(this.pendingMask) ? "Loading\u2026" : item2.label,
                                Intrinsics.areEqual(beauty.getMask(), item2),
                                new MaskClickListener(this, item2, (byte) 0), new MaskClickListener(this, item2, (byte) 1)));
                    }
                }
            } else if (currentTab == Tab.BACKGROUND) {
                // The BACKGROUND header needs an entry at index 0 so that level i still matches
                // section i. Its label is empty and the view is hidden below.
                List first = CollectionsKt.listOf("");
                ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterTypes, 10));
                Iterator labelIterator = filterTypes.iterator();
                while (labelIterator.hasNext()) {
                    labels.add(((FilterType) labelIterator.next()).label);
                }
                addHeaderOptions(CollectionsKt.plus(first, labels), this.backgroundLevel, new HeaderSelectListener(this, (byte) 3));
                // The first header entry has no label and stays hidden
                TextView filterOff = CollectionsKt.firstOrNull(this.headerItemViews);
                if (filterOff != null) {
                    filterOff.setVisibility(View.GONE);
                }
                // Background row: the Off cell, then one section per FilterType numbered from 1,
                // each starting with addRowSeparator.
                this.row.addView(buildOffItem(new PanelAction(this, (byte) 1)));
                Iterator typeIterator = filterTypes.iterator();
                int index = 0;
                while (typeIterator.hasNext()) {
                    FilterType filter = (FilterType) typeIterator.next();
                    int section = index + 1;
                    addRowSeparator(section);
                    if (filter == FilterType.CUSTOM) {
                        // Upload tile: a 180 by 240 dark bitmap with a plus sign centered at (90,
                        // 120), two 56 px round-capped strokes. Tapping it runs PanelAction code
                        // 2.
                        Bitmap plus = Bitmap.createBitmap(180, 240, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(plus);
                        canvas.drawColor(Color.parseColor("#2A2D35"));
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.WHITE);
                        paint.setStrokeWidth(8.0f);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        canvas.drawLine(90.0f, 92.0f, 90.0f, 148.0f, paint);
                        canvas.drawLine(62.0f, 120.0f, 118.0f, 120.0f, paint);
                        this.row.addView(buildThumbItem(plus, "Upload", false, null, new PanelAction(this, (byte) 2)));
                        Bitmap custom = beauty.getCustomBackground();
                        if (custom != null) {
                            // The custom photo is scaled to 180 px wide while keeping its aspect
                            // ratio. Example: 1080 by 1920 gives 1920·180/1080 = 320. A very wide
                            // image such as 2000 by 5 would give 0, so the height is raised to 1.
                            int scaledHeight = (int) (custom.getHeight() * 180.0f / custom.getWidth());
                            if (scaledHeight < 1) {
                                scaledHeight = 1;
                            }
                            this.row.addView(buildThumbItem(Bitmap.createScaledBitmap(custom, 180, scaledHeight, true),
                                    "My photo", beauty.getBackground() == BackgroundOption.CUSTOM, null,
                                    new PanelAction(this, (byte) 3)));
                        }
                    } else {
                        ArrayList matching = new ArrayList<>();
                        Iterator bgIterator = BackgroundOption.getEntries().iterator();
                        while (bgIterator.hasNext()) {
                            Object candidate = bgIterator.next();
                            if (((BackgroundOption) candidate).filterType == filter) {
                                matching.add(candidate);
                            }
                        }
                        for (Object bgObj : matching) {
                            BackgroundOption bg = (BackgroundOption) bgObj;
                            float blur = bg.blur;
                            String imageName = bg.imageName;
                            Bitmap bmp;
                            // A blur option with no image of its own gets a preview made from
                            // BLUR_BASE's thumbnail, using its preview name or else its image name
                            // with a "thumb_" prefix.
                            if (blur > 0.0f && imageName == null) {
                                // Blur previews are made by down- and upscaling the base thumbnail
                                BackgroundOption source = BackgroundOption.BLUR_BASE;
                                String sourceName = source.previewName;
                                if (sourceName == null) {
                                    sourceName = source.imageName;
                                }
                                Bitmap baseThumb;
                                if (sourceName != null) {
                                    baseThumb = BackgroundLoader.loadBitmap("thumb_".concat(sourceName));
                                } else {
                                    baseThumb = null;
                                }
                                if (baseThumb != null) {
                                    int factor;
                                    // Stronger blur shrinks further: above 1.5 by a factor of 10,
                                    // otherwise by 5. Example: a 180 by 240 thumbnail at blur 2
                                    // shrinks to 18 by 24 before scaling back up.
                                    if (bg.blur > 1.5f) {
                                        factor = 10;
                                    } else {
                                        factor = 5;
                                    }
                                    // Both reduced sides are kept at least 1 px, so thumbnails
                                    // smaller than the factor still produce a valid bitmap.
                                    int smallWidth = baseThumb.getWidth() / factor;
                                    if (smallWidth < 1) {
                                        smallWidth = 1;
                                    }
                                    int smallHeight = baseThumb.getHeight() / factor;
                                    if (smallHeight < 1) {
                                        smallHeight = 1;
                                    }
                                    Bitmap small = Bitmap.createScaledBitmap(baseThumb, smallWidth, smallHeight, true);
                                    // Scaling the small copy back to full size with filtering
                                    // spreads each sample over many pixels, which gives the
                                    // blurred look.
                                    bmp = Bitmap.createScaledBitmap(small, baseThumb.getWidth(), baseThumb.getHeight(), true);
                                } else {
                                    bmp = null;
                                }
                            } else {
                                // A preview name, when present, replaces the image name for the
                                // thumbnail. With neither, the cell has no image.
                                String previewName = bg.previewName;
                                if (previewName != null) {
                                    imageName = previewName;
                                }
                                if (imageName != null) {
                                    bmp = BackgroundLoader.loadBitmap("thumb_".concat(imageName));
                                } else {
                                    bmp = null;
                                }
                            }
                            // Background selection compares by identity against
                            // beauty.getBackground(). The entry equal to pendingBackground is
                            // captioned "Loading…".
                            String label2 = bg == this.pendingBackground ? "Loading\u2026" : bg.label;
                            boolean selected3 = beauty.getBackground() == bg;
                            this.row.addView(buildThumbItem(bmp, label2, selected3, null, new SelectionClickListener(this, bg, (byte) 2)));
                        }
                    }
                    index = section;
                }
            } else {
                // A tab outside the six handled cases throws instead of leaving the row empty.
                throw new NoWhenBranchMatchedException();
            }
            // A saved offset from a same-tab rebuild wins and is posted as a pixel position with
            // ScrollToRunnable code 1. Only without one, and when the level is above 1, is
            // ActionListener code 4 posted. Both run after layout.
            int saved = this.savedScrollX;
            if (saved > 0) {
                this.row.post(new ScrollToRunnable(this, saved, (byte) 1));
            } else if (getLevel() > 1) {
                this.row.post(new ActionListener(this, (byte) 4));
            }
        }
        float value;
        boolean inverted;
        Tab sliderTab = this.currentTab;
        // value picks the main slider's position and inverted its scale. On BEAUTY, value is the
        // active adjustment's level, using 0 when the map has no entry. -2 marks that nothing can
        // be adjusted, such as disabled adjustments, a NONE choice, or the PRESETS, MASK and
        // BACKGROUND tabs.
        if (sliderTab == Tab.BEAUTY) {
            if (o.adjustmentsEnabled) {
                AdjustmentType adj = this.activeAdjustment;
                inverted = adj.bipolar;
                Float level = (Float) o.adjustments.get(adj);
                if (level != null) {
                    value = level;
                } else {
                    value = 0.0f;
                }
            } else {
                value = -2.0f;
                inverted = false;
            }
        } else {
            if (sliderTab == Tab.MAKEUP) {
                if (o.makeupOption != MakeupOption.NONE) {
                    value = o.makeupOptionStrength;
                } else {
                    value = -2.0f;
                }
            } else if (sliderTab == Tab.FILTER && o.makeupPreset != MakeupPreset.NONE) {
                value = o.makeupStrength;
            } else {
                value = -2.0f;
            }
            inverted = false;
        }
        // -2 is the sentinel for "nothing to adjust". The -1.5 threshold sits below the lowest
        // bipolar level of -1, so any real level keeps the row shown. INVISIBLE
        // keeps the row's height, so the sheet does not change size when an option is switched on
        // or off.
        this.sliderRow.setVisibility(value < -1.5f ? View.INVISIBLE : View.VISIBLE);
        Tab tab = this.currentTab;
        // The second slider shows only on MAKEUP when both a makeup option and a preset are
        // active. slider2Visibility starts INVISIBLE, which keeps its space on MAKEUP when
        // it is hidden. On every other tab it becomes GONE.
        boolean showSecond = tab == Tab.MAKEUP && value > -1.5f && o.makeupPreset != MakeupPreset.NONE;
        if (showSecond) {
            slider2Visibility = View.VISIBLE;
        } else if (tab != Tab.MAKEUP) {
            slider2Visibility = View.GONE;
        }
        this.slider2Row.setVisibility(slider2Visibility);
        // The second slider's position is set from makeupStrength on every rebuild, even while its
        // row is hidden.
        this.secondSlider.setProgress((int) (o.makeupStrength * 100.0f));
        this.faceIcon.setVisibility(this.currentTab == Tab.MAKEUP ? View.VISIBLE : View.GONE);
        // The bookmark only appears when the current choice has a key, and shows a filled star
        // when that key is a favorite.
        String bookmarkKey = getBookmarkKey();
        this.bookmark.setVisibility(bookmarkKey != null ? View.VISIBLE : View.GONE);
        this.bookmark.setText(bookmarkKey != null && favorites.contains(bookmarkKey) ? "\u2605" : "\u2606");
        // Example: a bipolar level of -0.4 gives progress (0.6)·50 = 30, shown by
        // updateSliderValue as 30·2−100 = -40. A plain strength of 0.5 gives 50. The -2 marker,
        // when not inverted, is clamped to 0, so the hidden slider rests at its start.
        this.sliderInverted = inverted;
        // Bipolar adjustments map -1..1 onto the 0..100 slider
        this.slider.setProgress(inverted ? (int) ((value + 1.0f) * 50.0f) : (int) ((value < 0.0f ? 0.0f : value) * 100.0f));
        updateSliderValue();
    }

    /**
     * Shows the main slider's position as text: the raw 0..100 progress, or -100..100 when
     * sliderInverted is set, so 50 reads as 0 and 0 as -100. The slider's content description is
     * set to the same text for accessibility services.
     */
    public final void updateSliderValue() {
        int progress = this.slider.getProgress();
        this.sliderValue.setText(String.valueOf(this.sliderInverted ? progress * 2 - 100 : progress));
        this.slider.setContentDescription(this.sliderValue.getText());
    }
}
