package unnamed;

/** Stands for gson's internal ObjectConstructor: makes a new empty instance of one type. */
public interface CollectionFactory {
    Object create();
}
