/*
 * Declares the "moduleinstall" Feature at version 7 and an array holding just that feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ModuleInstallFeatures {
  public static final Feature MODULE_INSTALL;
     static {
          MODULE_INSTALL = new Feature("moduleinstall", 7L);
     }
  public static final Feature[] FEATURES;
     static {
         // Static blocks run in source order, so MODULE_INSTALL is already set here.
         Feature i = MODULE_INSTALL;
         FEATURES = new Feature[]{ i };
     }
}
