/*
 * Click handler for one of three duration choices in a PK time picker. A click stores its
 * durationMinutes in slot 0 of an int array the creator holds, so the last click wins. It then
 * repaints all three choice views so that exactly one is highlighted. Variants 0 to 2 use
 * team_pk_minutes_text_bg as the highlight; variants 3 and up use
 * selct_pk_time_five_minute_text_bg.
 */
package unnamed;

import android.view.View;

public final class TimeChoiceClickListener implements View.OnClickListener {
    public final byte variant;
    /**
     * Single-element array used as a mutable cell that the creator can read after the click; a
     * zero-length array would throw ArrayIndexOutOfBoundsException.
     */
    public final int[] selectedDurationMinutesHolder;
    /**
     * This is the value written on click. The highlight follows variant, not this number, so the
     * creator must pair the two.
     */
    public final int durationMinutes;
    public final View fiveMinuteCheckView;
    public final View tenMinuteCheckView;
    public final View fifteenMinuteCheckView;

    public TimeChoiceClickListener(int[] selectedDurationMinutesHolder, int durationMinutes, View fiveMinuteCheckView, View tenMinuteCheckView, View fifteenMinuteCheckView, byte variant) {
        this.variant = variant;
        this.selectedDurationMinutesHolder = selectedDurationMinutesHolder;
        this.durationMinutes = durationMinutes;
        this.fiveMinuteCheckView = fiveMinuteCheckView;
        this.tenMinuteCheckView = tenMinuteCheckView;
        this.fifteenMinuteCheckView = fifteenMinuteCheckView;
    }

    @Override
    public final void onClick(View view) {
        // The variant selects which of the three views is highlighted and with which background.
        switch (this.variant) {
            // Variants 0, 1 and 2 highlight the five, ten and fifteen views respectively and give
            // the other two team_pk_minutes_text_bg_2.
            case 0:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                return;
            case 1:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                return;
            case 2:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg);
                return;
            // Variants 3 and 4 highlight the five and ten views with the alternate highlight
            // background.
            case 3:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.selct_pk_time_five_minute_text_bg);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                return;
            case 4:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.selct_pk_time_five_minute_text_bg);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                return;
            // Any other variant byte, including 5 or a negative value, highlights the fifteen view
            // with the alternate background.
            default:
                this.selectedDurationMinutesHolder[0] = this.durationMinutes;
                this.fiveMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.tenMinuteCheckView.setBackgroundResource(DrawableIds.team_pk_minutes_text_bg_2);
                this.fifteenMinuteCheckView.setBackgroundResource(DrawableIds.selct_pk_time_five_minute_text_bg);
                return;
        }
    }
}
