package unnamed;

/** Stands for Google Analytics for Firebase's measurement batch message, as its uploader sends it: its serialized bytes. */
public interface UploadBody {
    byte[] toByteArray();
}
