package unnamed;

/** AppBeauty's companion (AppBeauty.create stands on AppBeauty itself). */
public final class AppBeautyCompanion {
}
