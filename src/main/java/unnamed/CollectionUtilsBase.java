package unnamed;

/** Stands for kotlin-stdlib's CollectionsKt__MutableCollectionsJVMKt, the package-private facade part that the mutable-collection helpers extend. */
public abstract class CollectionUtilsBase {
}
