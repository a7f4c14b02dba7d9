/*
 * Routes a leaderboard tab click to the car game's dialog fragment, handing it the views, arrays
 * and adapter captured at construction. mode picks the target: 0 goes to the fragment's static
 * openLeaderboardBottomSheet2 with the fragment as its first argument, and any other value goes to
 * the fragment's own leaderboardMonthlyTabClick. The arrays are held by reference, so changes made
 * to them elsewhere are seen by the next click.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.games.car.CarLeaderboardAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;

final public class CarLeaderboardTabClickListener
    implements View.OnClickListener {

    public final byte mode;
    public final CarGameBottomSheetDialogFragment fragment;
    public final TextView timeView;
    public final TextView scoreView;
    public final int[] ranks;
    public final boolean[] enabledFlags;
    public final boolean[] selectedFlags;
    public final String[] labels;
    public final CarLeaderboardAdapter leaderboardAdapter;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView statusView;
    public final ProgressBar progressBar;

    @Override
    final public void onClick(View view) {
        // Any mode other than 0 falls into the default branch, not only 1.
        switch (this.mode) {
            case 0: {
                CarGameBottomSheetDialogFragment.openLeaderboardBottomSheet2(this.fragment,
                    this.timeView,
                    this.scoreView,
                    this.ranks,
                    this.enabledFlags,
                    this.selectedFlags,
                    this.labels,
                    this.leaderboardAdapter,
                    this.shimmerLayout,
                    this.statusView,
                    this.progressBar,
                    view);
                break;
            }
            default: {
                // These locals only rename fields. Both branches pass the same ten values in the
                // same order, followed by the clicked view.
                TextView statusTxt = this.statusView;
                TextView msgTxt = this.scoreView;
                ProgressBar loadingProgressBar =
                    this.progressBar;
                this.fragment.leaderboardMonthlyTabClick(
                    this.timeView,
                    msgTxt,
                    this.ranks,
                    this.enabledFlags,
                    this.selectedFlags,
                    this.labels,
                    this.leaderboardAdapter,
                    this.shimmerLayout,
                    statusTxt,
                    loadingProgressBar,
                    view);
            }
        }
    }

    public CarLeaderboardTabClickListener(
        CarGameBottomSheetDialogFragment fragment,
        TextView timeView,
        TextView scoreView,
        int[] ranks,
        boolean[] enabledFlags,
        boolean[] selectedFlags,
        String[] labels,
        CarLeaderboardAdapter leaderboardAdapter,
        ShimmerFrameLayout shimmerLayout,
        TextView messageText,
        ProgressBar progressBar,
        byte mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.timeView = timeView;
        this.scoreView = scoreView;
        this.ranks = ranks;
        this.enabledFlags = enabledFlags;
        this.selectedFlags = selectedFlags;
        this.labels = labels;
        this.leaderboardAdapter = leaderboardAdapter;
        this.shimmerLayout = shimmerLayout;
        // The messageText argument is kept as statusView, the tenth value that both handlers
        // receive.
        this.statusView = messageText;
        this.progressBar = progressBar;
    }
}
