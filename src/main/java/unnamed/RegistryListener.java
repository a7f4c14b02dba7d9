package unnamed;

/** Stands for the listener a library's ListenerRegistry2 is built around; no file calls into it. */
public interface RegistryListener {
}
