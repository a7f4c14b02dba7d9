package unnamed;

/** Style resource ids. */
public abstract class StyleIds {
    public static int BottomSheetDialogTheme = 2132017458;
}
