package unnamed;

import com.calbetro.probasilive.network.GiftRepository;
import com.calbetro.probasilive.network.model.GiftModels;

/** The gift sheet's catalogue: its categories fill the tabs and the first one the grid. */
public final class CatalogCallback implements GiftRepository.Result<GiftModels.Catalog> {
    public final GiftSheet sheet;

    public CatalogCallback(GiftSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(GiftModels.Catalog catalog) {
        GiftSheet s = sheet;
        // A sheet closed before the reply is left alone.
        if (s.giftDialog == null || !s.giftDialog.isShowing()) return;
        s.categories.clear();
        if (catalog != null && catalog.categories != null) s.categories.addAll(catalog.categories);
        s.categoryAdapter.notifyDataSetChanged();
        s.selectCategory(0);
    }

    @Override
    public void onError(String message) {
    }
}
