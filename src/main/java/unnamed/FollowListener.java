package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** Told that a person's follow state changed (FollowCallback updates the person first). */
public interface FollowListener {
    void onFollowChanged(ApiModels.Person person);
}
