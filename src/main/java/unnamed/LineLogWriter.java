package unnamed;

import java.io.Writer;

/**
 * A Writer that collects the characters of the current line and discards them at each newline,
 * flush or close.
 */
public final class LineLogWriter extends Writer {

  /** Content of the as yet incomplete line. */
  public final StringBuilder buffer = new StringBuilder(128);

  public final void clearBuffer() {
    if (buffer.length() > 0) {
      buffer.delete(0, (buffer.length()));
    }
  }


  @Override public void close() {
    clearBuffer();
  }

  @Override public void flush() {
    clearBuffer();
  }

  @Override public void write(char[] chars, int offset, int length) {
    for (int i = 0; i < length; i++) {
      char c = chars[offset + i];
      if (c != '\n') {
        buffer.append(c);
      } else {
        clearBuffer();
      }
    }
  }
}
