package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The country sheet that a pick closes, and the editor that saves it. */
public final class ProfileSaveContext {
    public final ProfileEditor editor;
    public final BottomSheetDialog dialog;

    public ProfileSaveContext(ProfileEditor editor, BottomSheetDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }
}
