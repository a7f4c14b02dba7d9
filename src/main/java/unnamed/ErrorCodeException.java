package unnamed;

public final class ErrorCodeException extends Exception {
   public final byte code;

   public ErrorCodeException(int code, String message, Throwable cause) {
      super(message, cause);
      // The code is narrowed to a byte, so 200 is stored as -56.
      this.code = (byte)code;
   }
}
