package unnamed;

/** Stands for the object a library's identity key points at (IdentityIndexKey). */
public interface Owner {
}
