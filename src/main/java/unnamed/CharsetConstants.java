package unnamed;

import java.nio.charset.Charset;

/** Charset constants. */
public abstract class CharsetConstants {

  /**
   * Eight-bit UCS Transformation Format.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");
}
