/*
 * Runnable that sets a NumberPicker's displayed values, then calls the host editor's updateLabels
 * on two view and label pairs, passing true for one pair and false for the other. The byte mode
 * picks which pair gets true.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

public final class PickerToggleTask implements Runnable {
   /**
    * Zero gives true to viewA and labelA; any other value, such as 1, gives true to viewB and
    * labelB.
    */
   public final byte mode;
   public final ProfileEditor host;
   public final NumberPicker picker;
   public final String[] values;
   public final View viewA;
   public final TextView labelA;
   public final View viewB;
   public final TextView labelB;

   public PickerToggleTask(
           ProfileEditor host,
           NumberPicker picker,
           String[] values,
           View viewA,
           TextView labelA,
           View viewB,
           TextView labelB,
           byte mode
   ) {
      this.mode = mode;
      this.host = host;
      this.picker = picker;
      this.values = values;
      this.viewA = viewA;
      this.labelA = labelA;
      this.viewB = viewB;
      this.labelB = labelB;
   }

   public final void run() {
      byte mode = this.mode;
      TextView labelB = this.labelB;
      View viewB = this.viewB;
      TextView labelA = this.labelA;
      View viewA = this.viewA;
      String[] values = this.values;
      NumberPicker picker = this.picker;
      ProfileEditor host = this.host;
      // Both branches set the displayed values first, so the only difference is which pair gets
      // true.
      switch (mode) {
      case 0:
         picker.setDisplayedValues(values);
         host.updateLabels(viewA, labelA, true);
         host.updateLabels(viewB, labelB, false);
         return;
      default:
         picker.setDisplayedValues(values);
         host.updateLabels(viewA, labelA, false);
         host.updateLabels(viewB, labelB, true);
      }
   }
}
