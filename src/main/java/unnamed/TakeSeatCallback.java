/*
 * Handles the server's reply to a take-seat request for one presenter: a success passes the seat
 * response to applySeatResponse, and a failure shows the error text as a toast.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

public final class TakeSeatCallback implements RoomCallback {
    public final LiveRoomPresenter presenter;

    public TakeSeatCallback(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(String errorMessage) {
        // No toast is shown while the streaming screen is closing.
        if (this.presenter.streaming.isClosing()) {
            return;
        }
        this.presenter.streaming.toast(errorMessage);
    }

    @Override
    public final void onSuccess(Object seatRepositoryResult) {
        this.presenter.applySeatResponse((RoomModels.SeatResponse) seatRepositoryResult);
    }
}
