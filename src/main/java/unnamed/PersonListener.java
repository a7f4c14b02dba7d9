package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** Told of a person to show. */
public interface PersonListener {
    void showPerson(ApiModels.Person person);
}
