package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.model.GiftModels;

/**
 * The live room loads the gift catalogue when it opens, so GiftRepository holds it and the gift
 * sheet paints at once; the screen itself needs nothing from the answer.
 */
public final class GiftCatalogCallback implements GiftRepository.Result<GiftModels.Catalog> {
    public final LiveStreaming activity;

    public GiftCatalogCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GiftModels.Catalog catalog) {
    }

    @Override
    public final void onError(String message) {
    }
}
