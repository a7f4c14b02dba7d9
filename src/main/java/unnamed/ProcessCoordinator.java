package unnamed;

// Stands for androidx datastore's InterProcessCoordinator: what orders the reads and writes of one file.
public interface ProcessCoordinator {
}
