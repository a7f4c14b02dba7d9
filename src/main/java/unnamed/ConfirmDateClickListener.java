/*
 * Dialog button listener. It captures a title, a message, a helper and start and end dates when it
 * is built, and on click passes all five to the owner's applyDateRange.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

public final class ConfirmDateClickListener implements DialogInterface.OnClickListener {
    public final Date endDate;
    public final ParametersBuilder dialogHelper;
    public final String message;
    public final DateRangeController owner;
    public final Date startDate;
    public final String title;

    public ConfirmDateClickListener(DateRangeController owner, String title, ParametersBuilder dialogHelper, String message, Date startDate, Date endDate) {
        this.owner = owner;
        this.title = title;
        this.dialogHelper = dialogHelper;
        this.message = message;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index which is not read, so every button of the dialog applies the same
        // captured range.
        Date start = this.startDate;
        Date end = this.endDate;
        this.owner.applyDateRange(this.title, this.dialogHelper, this.message, start, end);
    }
}
