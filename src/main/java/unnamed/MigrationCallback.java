package unnamed;

/** Stands for datastore's SharedPreferencesMigration migrate step, kept by PreferenceChecker; nothing is called on it there. */
public interface MigrationCallback {
}
