package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.activity.Withdraw_Activity;

public final class WithdrawInsetsListener implements OnApplyWindowInsetsListener {
    public final Withdraw_Activity activity;

    public WithdrawInsetsListener(Withdraw_Activity withdraw_Activity) {
        this.activity = withdraw_Activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The root view takes padding from the system bars and display cutout. The form takes
        // only its bottom padding from the keyboard and keeps its other sides.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        Insets formInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        int formId = ViewIds.withdrawFormId;
        View form = this.activity.findViewById(formId);
        form.setPadding(form.getPaddingLeft(), form.getPaddingTop(), form.getPaddingRight(), formInsets.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
