package unnamed;

/** Stands for a library's touch state base, which TouchState extends. */
public class BaseTouchState {
}
