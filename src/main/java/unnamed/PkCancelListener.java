package unnamed;

import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of cancelling a PK request: the next step runs either way, the sheet still being open. */
public final class PkCancelListener implements Callback<PkModels.SimpleResponse> {
    public final PkDialogController controller;
    public final Runnable after;

    public PkCancelListener(PkDialogController controller, Runnable after) {
        this.controller = controller;
        this.after = after;
    }

    @Override
    public final void onResponse(Call<PkModels.SimpleResponse> call, Response<PkModels.SimpleResponse> response) {
        if (!controller.canOpenSheet()) after.run();
    }

    @Override
    public final void onFailure(Call<PkModels.SimpleResponse> call, Throwable t) {
        if (!controller.canOpenSheet()) after.run();
    }
}
