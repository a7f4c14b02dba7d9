package unnamed;

// Stands for phenotype's flag store of one package, with its cache of read values.
public final class ConfigStore {
    public final ConfigCache cache = new ConfigCache();
}
