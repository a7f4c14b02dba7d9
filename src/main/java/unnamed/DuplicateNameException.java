package unnamed;

public class DuplicateNameException extends UnsupportedDecodeException {
    public DuplicateNameException(int expected) {
        super(StringHelper.concat(expected, "An unknown field for index "));
    }

    public DuplicateNameException(String message) {
        super(message);
    }
}
