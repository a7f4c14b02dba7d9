package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Withdraw_Activity;

public final class WithdrawInsetsListener
implements KeyFlagSetter {
    public final Withdraw_Activity activity;

    public WithdrawInsetsListener(Withdraw_Activity withdraw_Activity) {
        this.activity = withdraw_Activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int flags = Withdraw_Activity.DEFAULT_FLAGS;
        WindowInsetsWrapper impl = windowInsetsCompat.impl;
        // The root view takes padding from mask 519. The form takes only its bottom padding from
        // mask 8 and keeps its other sides.
        InsetsValues insets = impl.getInsets(519);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        InsetsValues formInsets = impl.getInsets(8);
        int formId = ViewIds.withdrawFormId;
        View form = this.activity.findViewById(formId);
        form.setPadding(form.getPaddingLeft(), form.getPaddingTop(), form.getPaddingRight(), formInsets.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
