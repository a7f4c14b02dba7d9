package unnamed;

// Stands in for camera's internals: the dispatcher a service binding runs on.
public class Executor2 {
}
