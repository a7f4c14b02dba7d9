package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** The search results: a tap keeps the user in the history and opens the profile; they have no remove button. */
public final class ItemSelectListener implements UserListener {
    public final SearchSheet host;

    public ItemSelectListener(SearchSheet host) {
        this.host = host;
    }

    @Override
    public void onRemove(ApiModels.User user) {
    }

    @Override
    public void onSelect(ApiModels.User user) {
        host.saveAndOpenProfile(user);
    }
}
