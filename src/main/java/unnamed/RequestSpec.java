package unnamed;

/** Stands for retrofit's RequestFactory (package-private there), which BaseCallAdapter keeps; its callers name nothing of it. */
public final class RequestSpec {
}
