package unnamed;

/** Stands for the phenotype client flags that SharedStorageInfo, a copied storage config, carries and compares; nothing reads inside them. */
public final class ClientFlags {
}
