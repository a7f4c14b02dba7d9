package unnamed;

public final class StorageException extends BaseException {
    public static final long serialVersionUID = 1;

    public StorageException() {
    }

    public StorageException(String str) {
        super(str);
    }
}
