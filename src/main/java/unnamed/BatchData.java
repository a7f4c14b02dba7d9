package unnamed;

/** Stands for the runnable the measurement SDK hands its upload-batches callback: run once the service has uploaded the batches. */
public interface BatchData extends Runnable {
}
