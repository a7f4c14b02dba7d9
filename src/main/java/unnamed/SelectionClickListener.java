/*
 * Packages one deferred action as a Kotlin Function0, whose kind is chosen by a byte code, so that
 * a single class can serve as a no-argument callback. The constructor captures a receiver and a
 * value, and invoke() later casts both to the types that kind expects before acting. Several kinds
 * change a BeautyPanel's state and then call rebuildRow so its row reflects the change. Other
 * kinds pass a bitmap, a music error or state change to the app engine, or save a string in
 * SharedPreferences.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.rtc.AppEngine;
import com.calbetro.rtc.AppMusicState;
import com.calbetro.rtc.MixerListener;

/**
 * Runs one of several deferred actions, chosen by {@code type}, on the two captured values.
 */
public final class SelectionClickListener implements Function0 {
    /**
     * Selects the branch in invoke(); codes with no branch make invoke() throw
     * IllegalArgumentException.
     */
    public final byte type;
    /**
     * Receiver of the action, such as a BeautyPanel, an AppEngine, a callback function or a
     * SharedPreferences instance, depending on type.
     */
    public final Object target;
    /**
     * Value the action applies to the receiver; invoke() reads it through the local obj in most
     * branches.
     */
    public final Object argument;

    /**
     * The byte comes last in the parameter list, after the two captured values.
     */
    public SelectionClickListener(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each type expects its own target and argument classes, and a mismatched pair fails with
     * ClassCastException. Actions with no result return Unit. The library kinds (0, 8-10, 12-16 and
     * the default) stand in LibrarySelectionClickListener.
     */
    @Override // Function0
    public final Object invoke() {
        // For kinds 5, 6 and 7 the receiver and argument are not checked until invoke() runs.
        Object obj = this.argument;
        switch (this.type) {
            case 1:
                BeautyPanel beautyPanel = (BeautyPanel) this.target;
                PresetType presetType = (PresetType) this.argument;
                beautyPanel.beauty.setPreset(presetType);
                // Each read of controlsPanel is null-checked again and fails with an
                // uninitialized-property error, so a panel whose controls have not been built yet
                // throws instead of adding views.
                ViewGroup container = beautyPanel.controlsPanel;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                // Clears the earlier preset's labels before adding the new title, subtitle and
                // note, so they never pile up.
                container.removeAllViews();
                ViewGroup container2 = beautyPanel.controlsPanel;
                if (container2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                container2.addView(BeautyPanel.createLabel(beautyPanel, presetType.title, 20.0f, true, false));
                ViewGroup container3 = beautyPanel.controlsPanel;
                if (container3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                container3.addView(BeautyPanel.createLabel(beautyPanel, presetType.subtitle, 14.0f, false, false));
                ViewGroup container4 = beautyPanel.controlsPanel;
                if (container4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                TextView noteLabel = BeautyPanel.createLabel(beautyPanel, presetType.note, 13.0f, false, true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the note gets the 4 dp top margin; the title and subtitle use default
                // parameters.
                params.topMargin = beautyPanel.dp(4);
                Unit unit = Unit.INSTANCE;
                container4.addView(noteLabel, params);
                View panel = beautyPanel.controlsPanel;
                if (panel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                // Alpha is forced to full.
                panel.setVisibility(View.VISIBLE);
                View panel2 = beautyPanel.controlsPanel;
                if (panel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleCard");
                    throw null;
                }
                panel2.setAlpha(1.0f);
                Handler handler = beautyPanel.handler;
                ActionListener actionListener = beautyPanel.rowRefresher;
                // Removing the callback before posting keeps only one pending refresh, so picking
                // presets quickly restarts the 2.5 second delay.
                handler.removeCallbacks(actionListener);
                handler.postDelayed(actionListener, 2500L);
                beautyPanel.rebuildRow();
                return unit;
            case 2:
                final BeautyPanel beautyPanel2 = (BeautyPanel) this.target;
                final BackgroundOption backgroundOption = (BackgroundOption) obj;
                // A cached background is applied at once. Otherwise it is stored as pending and
                // the row redrawn before the async load starts, with both its files passed.
                if (BackgroundLoader.isItemCached(backgroundOption)) {
                    beautyPanel2.beauty.setBackground(backgroundOption);
                    beautyPanel2.rebuildRow();
                } else {
                    beautyPanel2.pendingBackground = backgroundOption;
                    beautyPanel2.rebuildRow();
                    // The base location can be overridden through the beauty.bgBase system
                    // property, and listOfNotNull drops a null secondary file, so a single-file
                    // background requests one file.
                    BackgroundLoader.loadAsync(System.getProperty("beauty.bgBase", "https://cdn.studio.example/beauty/v1/bg/"), CollectionsKt.listOfNotNull(new String[]{backgroundOption.primaryFile, backgroundOption.secondaryFile}), new BackgroundCallback(beautyPanel2, backgroundOption, (byte) 3));
                }
                return Unit.INSTANCE;
            case 3:
                BeautyPanel beautyPanel3 = (BeautyPanel) this.target;
                SkinTone skinTone = (SkinTone) obj;
                // Builds new options from the current ones with the chosen skin tone; the current
                // options object itself is not modified here.
                BeautyOptions withValue = BeautyOptions.copy$default(beautyPanel3.beauty.getOptions(), null, skinTone, null, 0.0f, null, 0.0f, false, 125);
                // A skin tone with complexion at zero or below would show no effect, so complexion
                // is raised to 0.5; for example 0.0 becomes 0.5, while 0.3 stays at 0.3.
                if (withValue.getValue(AdjustmentType.COMPLEXION) <= 0.0f) {
                    withValue = withValue.withValue(AdjustmentType.COMPLEXION, 0.5f);
                }
                beautyPanel3.beauty.setOptions(withValue);
                beautyPanel3.activeAdjustment = AdjustmentType.COMPLEXION;
                beautyPanel3.rebuildRow();
                return Unit.INSTANCE;
            case 4:
                BeautyPanel beautyPanel4 = (BeautyPanel) this.target;
                beautyPanel4.activeAdjustment = (AdjustmentType) obj;
                AdjustmentType adjustmentType = beautyPanel4.activeAdjustment;
                AdjustmentType adjustmentType2 = AdjustmentType.COMPLEXION;
                if (adjustmentType == adjustmentType2) {
                    // The flag is only ever set here, never cleared, so once complexion has been
                    // selected it stays true.
                    beautyPanel4.hasComplexion = true;
                }
                beautyPanel4.rebuildRow();
                return Unit.INSTANCE;
            case 5:
                // Returns whatever deliverBitmap returns instead of Unit.
                return AppEngine.deliverBitmap((Function1) this.target, (Bitmap) obj);
            case 6:
                Object obj2 = this.target;
                Throwable th = (Throwable) obj;
                // Kinds 6 and 7 each create a new MixerListener around the engine on every call
                // rather than reusing one.
                new MixerListener((AppEngine) obj2).onMusicError(th);
                return Unit.INSTANCE;
            case 7:
                new MixerListener((AppEngine) this.target).onMusicStateChanged((AppMusicState) obj);
                return Unit.INSTANCE;
            case 11:
                Object obj4 = this.target;
                String str = (String) obj;
                // The self-test's onDone: the version key is saved once a test has completed.
                ((SharedPreferences) obj4).edit().putString("version", str).apply();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + this.type);
        }
    }
}
