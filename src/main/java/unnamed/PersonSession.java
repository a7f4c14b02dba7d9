package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** Shows a person that a PersonListener was told of. */
public interface PersonSession {
    void displayPerson(ApiModels.Person person);
}
