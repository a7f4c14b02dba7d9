package unnamed;

/** Stands for datastore's SharedPreferencesMigration shouldRunMigration check: whether the migration runs for the current data. */
public interface MigrationCondition {
    boolean invoke(Object currentData);
}
