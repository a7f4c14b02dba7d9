/*
 * Answers window-inset and dialog callbacks with one instance whose variant byte picks the inset
 * branch. Each inset branch turns the insets into view padding and hands the same insets object
 * back, while the dialog callback ignores variant and only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_Detail_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;

import java.util.TimeZone;

/**
 * One class serves several callback interfaces; the `variant` byte picks which branch each method
 * runs, so the same numbers mean different things in different methods. The library roles are
 * LibraryCryptoPrimitiveAdapter's.
 */
public final class CryptoPrimitiveAdapter implements PermissionDialogCallback, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction; only onApplyWindowInsets reads it, and values without a case fall to
     * default.
     */
    public final byte variant;

    public CryptoPrimitiveAdapter(byte variant) {
        this.variant = variant;
    }

    /** The library copies' shared throw for what they do not support (as in the first commit's CryptoPrimitiveAdapter). */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Every branch except 5 does the same thing, padding all four sides with the insets of
        // mask 519, so variants 1, 2, 4, 6, 12 and any other value behave alike.
        switch (this.variant) {
            case 1:
                TimeZone timeZone = Admin_Center_Activity.DHAKA_TIME_ZONE;
                Insets c = insets.getInsets(519);
                view.setPadding(c.left, c.top, c.right, c.bottom);
                return insets;
            case 2:
                int i = Admin_Detail_Activity.NO_VALUE;
                Insets c2 = insets.getInsets(519);
                view.setPadding(c2.left, c2.top, c2.right, c2.bottom);
                return insets;
            case 4:
                Insets c5 = insets.getInsets(519);
                view.setPadding(c5.left, c5.top, c5.right, c5.bottom);
                return insets;
            case 5:
                TimeZone timeZone2 = Admin_Statement_Activity.dhakaTimeZone;
                WindowInsetsCompat impl = insets;
                Insets c6 = impl.getInsets(519);
                // Bottom padding takes the larger of the mask 519 and mask 8 bottoms: with 48 and
                // 300 the view gets 300 at the bottom, with 48 and 0 it keeps 48.
                Insets c7 = impl.getInsets(8);
                view.setPadding(c6.left, c6.top, c6.right, Math.max(c6.bottom, c7.bottom));
                return insets;
            case 6:
                String[] strArr = Admin_User_Activity.genderOptions;
                Insets c8 = insets.getInsets(519);
                view.setPadding(c8.left, c8.top, c8.right, c8.bottom);
                return insets;
            case 12:
                Insets c12 = insets.getInsets(519);
                view.setPadding(c12.left, c12.top, c12.right, c12.bottom);
                return insets;
            default:
                Insets c13 = insets.getInsets(519);
                view.setPadding(c13.left, c13.top, c13.right, c13.bottom);
                return insets;
        }
    }

    @Override
    public void onDialogAction(String[] strArr, int i, Dialog dialog) {
        // Closes the dialog whatever the options array, index or variant are.
        dialog.dismiss();
    }
}
