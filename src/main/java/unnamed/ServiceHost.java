package unnamed;

/** Stands for Google Analytics for Firebase's upload controller, which its workers (NetworkBatchUploader) belong to: the measurement service it runs in, and its check that it is set up. */
public interface ServiceHost {
    MeasurementService service();

    void checkReady();
}
