package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Response;

/** Official inbox clicks: kind 0 goes back, kind 1 clears the channel. */
public final class InboxClickListener implements View.OnClickListener {
    public final OfficialInboxActivity activity;
    public final byte kind;

    public InboxClickListener(OfficialInboxActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        OfficialInboxActivity a = activity;
        if (kind == 0) {
            a.finish();
            return;
        }
        a.officialApi.clear(a.channel).enqueue(new ResponseCallback<ApiModels.SimpleResponse>() {
            @Override public void onResponse(ApiCall<ApiModels.SimpleResponse> call, Response<ApiModels.SimpleResponse> resp) {
                if (!resp.isSuccessful() || a.isFinishing()) return;
                a.inboxAdapter.messages.clear();
                a.inboxAdapter.notifyDataSetChanged();
                a.emptyView.setVisibility(View.VISIBLE);
            }
            @Override public void onFailure(ApiCall<ApiModels.SimpleResponse> call, Throwable t) {}
        });
    }
}
