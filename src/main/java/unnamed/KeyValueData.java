package unnamed;

/** Stands for the library value that KeyPair holds as its key; KeyPair compares it with equals. */
public class KeyValueData {
}
