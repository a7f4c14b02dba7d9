/*
 * Enum of three confirmation modes, each with a small numeric code, plus a set holding every mode.
 */
package unnamed;

import java.util.EnumSet;

public enum ConfirmationMode {
   None(0L),
   Enabled(1L),
   RequireConfirm(2L);

   public static final EnumSet ALL_VALUES;
   public final byte value;

   static {
      ALL_VALUES = EnumSet.allOf(ConfirmationMode.class);
   }

   ConfirmationMode(long value) {
      // The long codes 0, 1 and 2 fit in a byte, so narrowing them loses nothing.
      this.value = (byte) (int) value;
   }
}
