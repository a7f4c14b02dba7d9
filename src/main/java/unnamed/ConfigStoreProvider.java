package unnamed;

// Stands for phenotype's flag store provider: the stores its update receiver clears.
public final class ConfigStoreProvider {
    public final StoreMap stores = new StoreMap();
}
