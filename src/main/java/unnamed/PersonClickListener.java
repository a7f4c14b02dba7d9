package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** Hears about a person picked or changed in a people list (FieldSink kind 29 passes it on). */
public interface PersonClickListener {
    void onPerson(ApiModels.Person person);
}
