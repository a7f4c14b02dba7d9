/*
 * Device check that first requires the build manufacturer or the brand to match one fixed name,
 * ignoring case, and then tests Build.DEVICE with a string search.
 */
package unnamed;

import android.os.Build;

public abstract class SamsungDeviceChecker {
   public static boolean isSamsungDevice() {
      String manufacturer = Build.MANUFACTURER;
      // getClass() throws NullPointerException if the field is null, before equalsIgnoreCase would
      // be called.
      manufacturer.getClass();
      if (!manufacturer.equalsIgnoreCase("Samsung")) {
         String brand = Build.BRAND;
         brand.getClass();
         if (!brand.equalsIgnoreCase("Samsung")) {
            return false;
         }
      }

      if (StringSearch.matches(Build.DEVICE, "")) {
         return true;
      }
      return false;
   }
}
