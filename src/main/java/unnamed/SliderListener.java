package unnamed;

import android.widget.SeekBar;

import com.calbetro.beauty.AppBeauty;

/**
 * The beauty panel's sliders. Kind 0, the main slider, sets what the tab shows: the active
 * adjustment on BEAUTY (-1..1 for a bipolar one), the makeup look's strength on MAKEUP, the
 * filter's on FILTER. Kind 1, the MAKEUP tab's second slider, sets the filter's strength. Only a
 * user's move changes the look; the row is rebuilt when the move ends.
 */
public final class SliderListener implements SeekBar.OnSeekBarChangeListener {
    public final BeautyPanel panel;
    public final byte kind;

    public SliderListener(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            panel.updateSliderValue();
        }
        if (!fromUser) {
            return;
        }
        AppBeauty beauty = panel.beauty;
        BeautyOptions o = beauty.getOptions();
        float value = progress / 100.0f;
        if (kind == 1 || panel.currentTab == Tab.FILTER) {
            beauty.setOptions(BeautyOptions.copy$default(o, null, null, null, value, null, 0.0f, false, 119));
        } else if (panel.currentTab == Tab.MAKEUP) {
            beauty.setOptions(BeautyOptions.copy$default(o, null, null, null, 0.0f, null, value, false, 95));
        } else if (panel.currentTab == Tab.BEAUTY) {
            beauty.setOptions(o.withValue(panel.activeAdjustment, panel.sliderInverted ? progress / 50.0f - 1.0f : value));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        panel.rebuildRow();
    }
}
