package unnamed;

/**
 * A matcher for a single character.
 */
public final class CharMatcherIsChar {

  public final char value;

  public CharMatcherIsChar(char value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    // Renders the character as a \\uXXXX escape, lowest hex digit last.
    char[] chars = { '\\', 'u', 0, 0, 0, 0 };
    int remaining = value;
    for (int i = 0; i < 4; i++) {
      // Fills from index 5 down to 2, taking four hex digits, lowest nibble first.
      chars[5 - i] = "0123456789ABCDEF".charAt(remaining & 0xF);
      remaining >>= 4;
    }
    return StringHelper.concat("CharMatcher.is('", String.copyValueOf(chars), "')");
  }
}
