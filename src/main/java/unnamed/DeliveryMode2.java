/*
 * Protobuf enum of the delivery modes RELIABLE (0) and LOSSY (1), plus UNRECOGNIZED holding -1.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum DeliveryMode2 implements Internal.EnumLite {
    RELIABLE(0),
    LOSSY(1),
    UNRECOGNIZED(-1);
    public final int value;
    @Override
    public final int getNumber() {
      // UNRECOGNIZED has no usable number, so the call is reported through ErrorLog.fail and 0 is
      // returned.
      if (this == UNRECOGNIZED) {
        ErrorLog.fail("Can't get the number of an unknown enum value.");
        return 0;
      }
      return value;
    }

    DeliveryMode2(int value) {
      this.value = value;
    }
}
