/*
 * Exposes a Material Chip to accessibility services as two virtual views: id 0 for the chip body
 * and id 1 for its close icon. Hit testing, the list of visible ids, node population and click
 * actions all branch on that id, reading the chip's fields and its background drawable. Focus on
 * the close icon is stored in the chip and pushed into the drawable's close-icon state.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        int i = Chip.P0;
        Chip chip = this.chip;
        // Returns 1 only when chip.d() holds and the point lies inside the rectangle from Chip.a;
        // every other point maps to the body, 0.
        if (chip.d() && Chip.a(chip).contains(x, y)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        // The body is always listed. The close icon is added only when chip.d() holds, the
        // drawable exists with its close icon visible, and the chip has a click listener in r.
        virtualViewIds.add(Integer.valueOf(0));
        int i = Chip.P0;
        Chip chip = this.chip;
        if (chip.d()) {
            ChipBackgroundDrawable drawable = chip.e;
            if (drawable != null && drawable.closeIconVisible && chip.r != null) {
                virtualViewIds.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        boolean handled = false;
        // 16 is AccessibilityNodeInfo.ACTION_CLICK; every other action returns false.
        if (action == 16) {
            Chip chip = this.chip;
            if (virtualViewId == 0) {
                return chip.performClick();
            }
            // The close icon plays the click sound even without a listener, but reports the action
            // as handled only when a listener ran.
            if (virtualViewId == 1) {
                chip.playSoundEffect(0);
                View.OnClickListener listener = chip.r;
                if (listener != null) {
                    listener.onClick(chip);
                    handled = true;
                }
                if (chip.L0) {
                    chip.K0.w(1, 1);
                }
            }
        }
        return handled;
    }

    @Override
    public final void onInitializeNodeInfo(NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.info;
        Chip chip = this.chip;
        ChipBackgroundDrawable drawable = chip.e;
        nodeInfo.setCheckable(drawable != null && drawable.checkable);
        nodeInfo.setClickable(chip.isClickable());
        info.setClassName(chip.getAccessibilityClassName());
        info.setText(chip.getText());
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper nodeInfo) {
        CharSequence empty = "";
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                nodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence chipText = chip.getText();
                nodeInfo.setContentDescription(chip.getContext()
                        .getString(StringIds.mtrl_chip_close_icon_content_description,
                        !TextUtils.isEmpty(chipText) ? chipText : empty).trim());
            }
            nodeInfo.setBoundsInParent(Chip.b(chip));
            nodeInfo.addAction(NodeAction.ACTION_CLICK);
            boolean enabled = chip.isEnabled();
            nodeInfo.info.setEnabled(enabled);
            nodeInfo.setClassName(Button.class.getName());
            return;
        }
        // Any id other than 1 gets an empty description and the bounds in Chip.Q0.
        nodeInfo.setContentDescription("");
        nodeInfo.setBoundsInParent(Chip.Q0);
    }

    @Override
    public final void setVirtualViewFocused(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        if (virtualViewId == 1) {
            chip.F0 = hasFocus;
        }
        ChipBackgroundDrawable drawable = chip.e;
        boolean focused = chip.F0;
        // The state is set only if the drawable has a close icon, and the chip refreshes only when
        // that call returns true. Focus maps to pressed-and-enabled; otherwise DEFAULT_STATE is
        // used.
        if (drawable.closeIcon != null ? drawable.setCloseIconState(focused ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipBackgroundDrawable.DEFAULT_STATE)
                : false) {
            chip.refreshDrawableState();
        }
    }
}
