package unnamed;

/** Stands for the target a library's ProxyWrapper forwards to; no file calls into it. */
public interface ProxyTarget {
}
