/*
 * Routes clicks on the invitation screen to one action on My_Invitation_Activity, chosen by the
 * action byte fixed at construction. The actions pick a preset period, show or hide the top
 * filter, close the screen, or open a date picker.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.calbetro.probasilive.activity.My_Invitation_Activity;

import java.util.Calendar;

public final class InvitationClickListener implements View.OnClickListener {
   public final byte action;
   public final My_Invitation_Activity activity;

   public InvitationClickListener(My_Invitation_Activity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      byte action = this.action;
      My_Invitation_Activity activity = this.activity;
      switch(action) {
         case 0:
            activity.selectPeriod("Current week");
            return;
         case 1:
            activity.hideTopFilter();
            return;
         case 2:
            activity.finish();
            return;
         case 3:
            // The slide-in runs only when both the filter panel and the overlay exist; otherwise
            // the click does nothing.
            if (activity.topFilterLayout != null) {
               View overlay = activity.overlay;
               if (overlay != null) {
                  overlay.setVisibility(View.VISIBLE);
                  activity.topFilterLayout.setVisibility(View.VISIBLE);
                  View panel = activity.topFilterLayout;
                  // Starting one full panel height above its resting place makes the 250 ms
                  // animation slide the panel down into view.
                  panel.setTranslationY((float)(-panel.getHeight()));
                  activity.topFilterLayout.animate().translationY(0.0F).setDuration(250L).start();
               }
            }
            return;
         case 4:
            activity.hideTopFilter();
            return;
         case 5: {
            My_Invitation_Activity current = this.activity;
            Calendar calendar = current.calendar;
            // Calendar fields 1, 2 and 5 are year, month and day of month. The month is
            // zero-based, which DatePickerDialog also expects, so it passes through unchanged.
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            (new DatePickerDialog(current, new PickerListener(current, (byte) 3), year, month, day)).show();
            return;
         }
         case 6:
            activity.selectPeriod("Last 30 days");
            return;
         case 7:
            activity.selectPeriod("Last 7 days");
            return;
         case 8:
            activity.selectPeriod("Last month");
            return;
         case 9:
            activity.selectPeriod("This month");
            return;
         // Action 10 and any other unlisted byte fall here and select "Last week".
         default:
            activity.selectPeriod("Last week");
            return;
      }
   }
}
