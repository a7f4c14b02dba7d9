package unnamed;

/** Stands for kotlinx-coroutines' _COROUTINE._BOUNDARY marker class (package-private there), named in artificial stack frames. */
public final class CoroutineBoundary {
}
