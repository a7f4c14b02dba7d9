package unnamed;

/** Stands for the checksum (a CRC) that a library's channel may compute over what it carries. */
public interface Hasher {
}
