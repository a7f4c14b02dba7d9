package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** What a user row of the search sheet does: its action button removes it, a tap selects it. */
public interface UserListener {
    void onRemove(ApiModels.User user);

    void onSelect(ApiModels.User user);
}
