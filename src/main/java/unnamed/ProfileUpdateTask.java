/*
 * Turns a NumberPicker choice into a profile update: run offsets the picked value by key, has the
 * request factory build the request, and saves it through the editor's host activity.
 */
package unnamed;

import android.widget.NumberPicker;

import com.calbetro.probasilive.network.model.ApiModels;

public final class ProfileUpdateTask implements Condition2 {
    public final byte key;
    public final ProfileRequestFactory2 requestBuilder;
    public final NumberPicker picker;
    public final ProfileEditor editor;

    public ProfileUpdateTask(ProfileEditor editor, ProfileRequestFactory2 requestBuilder, int key, NumberPicker picker) {
        this.editor = editor;
        this.requestBuilder = requestBuilder;
        this.key = (byte) key;
        this.picker = picker;
    }

    @Override
    public final boolean run() {
        int m = key;
        // For example, key 18 and picker value 5 send 23; key was narrowed to a byte in the
        // constructor.
        int sum = this.picker.getValue() + m;
        ApiModels.UpdateProfileRequest updateReq = this.requestBuilder.buildUpdateRequest(sum);
        this.editor.host.activity.saveProfile(updateReq);
        return true;
    }
}
