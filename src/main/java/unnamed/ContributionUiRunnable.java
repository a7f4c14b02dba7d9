package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** The room's contribution total after a sent gift, shown on the voice room's counter. */
public final class ContributionUiRunnable implements Runnable {
    public final Voice_room_Activity activity;
    public final long contribution;

    public ContributionUiRunnable(Voice_room_Activity activity, long contribution) {
        this.activity = activity;
        this.contribution = contribution;
    }

    @Override
    public void run() {
        if (activity.roomData != null) activity.roomData.roomContribution = (int) contribution;
        if (activity.contributionText != null) activity.contributionText.setText(Voice_room_Activity.formatCount(contribution));
    }
}
