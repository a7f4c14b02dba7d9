package unnamed;

// Stands for phenotype's update receiver configuration; nothing reads a member of it.
public final class ReceiverConfig {
}
