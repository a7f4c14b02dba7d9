/*
 * Runnable that, by kind, either passes its argument to a StateTarget or, for any other kind,
 * hands it to SideSheetBehavior.z together with the view held in the behavior's F0 reference.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetTask implements Runnable {
   public final byte kind;
   public final Object target;
   public final byte argument;

   public SideSheetTask(Object target, int argument, byte kind) {
      this.kind = kind;
      this.target = target;
      // Narrowed to a byte, so arguments outside -128 to 127 wrap: 300 becomes 44.
      this.argument = (byte) argument;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      byte argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((StateTarget) target).applyState(argument);
            return;
         default: {
            SideSheetBehavior behavior = (SideSheetBehavior) target;
            Reference reference = behavior.F0;
            View view;
            // When there is no reference, or its view has been cleared, nothing is done.
            if (reference != null) {
               view = (View) reference.get();
            } else {
               view = null;
            }
            if (view != null) {
               behavior.z(view, argument, false);
            }
            return;
         }
      }
   }
}
