/*
 * Flags a device as weak when memory is marked low or a value falls in its range.
 */
package com.calbetro.rtc;

public final class WeakDevice {
   public static final WeakDevice INSTANCE = new WeakDevice();

   private WeakDevice() {
   }

   public final boolean isWeak(int network, boolean memoryClassLow, int memoryClassMb) {
      // Values of 0 or below never meet either range check.
      return memoryClassLow || 1 <= network && network < 5 || 1 <= memoryClassMb && memoryClassMb < 129;
   }
}
