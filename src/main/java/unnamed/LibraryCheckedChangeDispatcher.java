/*
 * Relays a compound button's checked change to a Chip. If the chip has a listener holder, its
 * group delegate first decides whether the change is allowed and applies it. The chip's stored
 * checked-change listener then receives the same change.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Holds CheckedChangeDispatcher's library kind 0, material Chip's own checked-change listener
 * (the chip group's check state, then the chip's user listener). Same kind number as in
 * CheckedChangeDispatcher.
 */
public final class LibraryCheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final KeyEvent.Callback target;

    public LibraryCheckedChangeDispatcher(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback obj = this.target;
        // Only kind 0 has a branch; any other kind ignores the change.
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) obj;
                ChipListenerHolder chipListenerHolder = chip.y;
                if (chipListenerHolder != null) {
                    ChipGroupDelegate chipGroupDelegate = (ChipGroupDelegate) ((ChipWrapper) chipListenerHolder).delegate;
                    // Checking asks isCheckAllowed, while unchecking asks tryUncheck with the
                    // delegate's pending id. Only a true answer leads to applyChanges.
                    boolean isCheckAllowed = z ? chipGroupDelegate.isCheckAllowed(chip) : chipGroupDelegate.tryUncheck(chip, chipGroupDelegate.pendingId);
                    if (isCheckAllowed) {
                        chipGroupDelegate.applyChanges();
                    }
                }
                // The stored listener is called whether or not the group allowed the change;
                // without a listener nothing more happens.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.x;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
