/*
 * Parcelable snapshot of a bottom sheet behavior's peek height, state and three flags, so that
 * they survive a view state save and restore.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SavedState extends AbstractSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte)2);
    public final int peekHeight;
    public final int state;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public SavedState(Parcel source, ClassLoader loader) {
        // Fields are read in the same order that writeToParcel writes them after the superclass
        // data; changing one order without the other shifts every value.
        super(source, loader);
        this.peekHeight = source.readInt();
        this.state = source.readInt();
        // Booleans travel as ints with 1 meaning true, so any other value reads as false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public SavedState(BottomSheetBehavior behavior) {
        // Starts from the empty superclass state, then copies five fields from the behavior.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = behavior.f1;
        this.state = behavior.f;
        this.fitToContents = behavior.b;
        this.hideable = behavior.Z0;
        this.skipCollapsed = behavior.a1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
