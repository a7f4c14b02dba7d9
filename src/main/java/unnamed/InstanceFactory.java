package unnamed;

/** Stands for androidx activity's ActivityResultContract.SynchronousResult: an answer given without starting an activity. */
public interface InstanceFactory {
}
