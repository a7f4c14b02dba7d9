package unnamed;

import android.content.DialogInterface;

import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.MonitorApi;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The monitor block list's unblock (ClickDispatcher kind 0's dialog): kind 1, the positive button,
 * removes the block in the host's room and reloads the list.
 */
public final class BlockActionListener implements DialogInterface.OnClickListener, Callback {
    public final MonitorBlockListActivity activity;
    public final ApiModels.MonitorBlock block;
    public final byte kind;

    public BlockActionListener(MonitorBlockListActivity activity, ApiModels.MonitorBlock block, byte kind) {
        this.activity = activity;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, Object> body = new HashMap<>();
        // Without a host the server removes the user's block in every room.
        if (block.host != null) body.put("hostId", block.host.id);
        ApiClient.get(activity).create(MonitorApi.class).removeBlock(block.id, body).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing()) return;
        if (response.isSuccessful()) activity.loadBlocks(true);
        else activity.showToast(ErrorMessageHelper.fromResponse(activity, response));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!activity.isFinishing()) activity.showToast(activity.getString(StringResources.something_went_wrong));
    }
}
