package unnamed;

import android.os.Bundle;

import com.calbetro.probasilive.network.LeaderboardApi;
import com.calbetro.probasilive.network.model.LeaderboardModels;

import retrofit2.Call;

/**
 * Top_Agency_Probashi_Activity's two tabs: this month's hosts that earn a reward
 * (leaderboard/rewardable-hosts), or with the "rank" argument the agencies' ranking
 * (leaderboard/agencies), each in the server's order.
 */
public class AgencyRewardsFragment extends TopGiftersFragment {
    public static AgencyRewardsFragment rank() {
        AgencyRewardsFragment fragment = new AgencyRewardsFragment();
        Bundle args = new Bundle();
        args.putBoolean("rank", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<LeaderboardModels.Response> board(LeaderboardApi api) {
        return getArguments() != null && getArguments().getBoolean("rank") ? api.agencies() : api.rewardableHosts();
    }
}
