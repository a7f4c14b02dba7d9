/*
 * Click handler for the gender choices in a bottom sheet. Variant 0 saves FEMALE and any other
 * variant saves MALE. Either way it closes the sheet first and then sends a profile update through
 * the edit-profile activity.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

public final class GenderSelectListener implements View.OnClickListener {
   public final byte variant;
   public final ProfileEditor owner;
   public final BottomSheetDialog dialog;

   public GenderSelectListener(ProfileEditor owner, BottomSheetDialog dialog, byte variant) {
      this.variant = variant;
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      BottomSheetDialog dialog = this.dialog;
      ProfileEditor owner = this.owner;
      switch (variant) {
         case 0: {
            owner.getClass();
            dialog.dismiss();
            // The request sets only the gender field before it is passed to saveProfile.
            ApiModels.UpdateProfileRequest request = new ApiModels.UpdateProfileRequest();
            request.gender = "FEMALE";
            Edit_Profile_Activity activity = owner.host.activity;
            activity.saveProfile(request);
            return;
         }
         default: {
            owner.getClass();
            dialog.dismiss();
            ApiModels.UpdateProfileRequest request = new ApiModels.UpdateProfileRequest();
            request.gender = "MALE";
            Edit_Profile_Activity activity = owner.host.activity;
            activity.saveProfile(request);
            return;
         }
      }
   }
}
