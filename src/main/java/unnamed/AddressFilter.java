package unnamed;

/** Stands for the filter of accepted addresses that a library's channel may be opened with. */
public interface AddressFilter {
}
