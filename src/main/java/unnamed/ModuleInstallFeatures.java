package unnamed;

public abstract class ModuleInstallFeatures {
  public static final ApiFeature MODULE_INSTALL;
     static {
          MODULE_INSTALL = new ApiFeature("moduleinstall", 7L);
     }
  public static final ApiFeature[] FEATURES;
     static {
         ApiFeature i = MODULE_INSTALL;
         FEATURES = new ApiFeature[]{ i };
     }
}
