/*
 * One callback class serves two requests, picked by kind. Kind 3 refills the seller's list of
 * recent recharges. Any other kind treats the target as a RoomLockFragment and records whether the
 * user owns a lock. Failures change nothing.
 */
package unnamed;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;
import com.calbetro.probasilive.network.room.model.MyRoomLockResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0: RoomLockFragment's room_lock/my_lock.php answer: whether the user already owns a lock.
 * Kind 3: the seller's latest recharges, listed under Work_center_diamond_recharge_Activity's form.
 */
public final class RechargeResultListener implements Callback {
    public final Object target;
    public final byte kind;

    public RechargeResultListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // target must match kind: a wrong pairing fails with a ClassCastException.
        if (kind == 3) {
            Work_center_diamond_recharge_Activity a = (Work_center_diamond_recharge_Activity) target;
            // A closing screen is left as it is.
            if (a.isFinishing()) return;
            DiamondSellerHistoryResponse history = (DiamondSellerHistoryResponse) response.body();
            // A bad answer, or one marked unsuccessful, keeps the old list on screen.
            if (!response.isSuccessful() || history == null || !history.isSuccess()) return;
            // The list is cleared and refilled in place because the adapter reads this same list;
            // null data leaves it empty.
            a.recentRecharges.clear();
            if (history.getData() != null) a.recentRecharges.addAll(history.getData());
            a.recentRechargeAdapter.notifyDataSetChanged();
            return;
        }
        RoomLockFragment fragment = (RoomLockFragment) target;
        MyRoomLockResponse body = (MyRoomLockResponse) response.body();
        // owned is true only when the call succeeded and the body says TRUE. A null or false
        // answer, or an HTTP error, gives false, and the buy button is updated either way.
        fragment.owned = response.isSuccessful() && body != null && Boolean.TRUE.equals(body.getHasLock());
        fragment.updateBuyButton();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
