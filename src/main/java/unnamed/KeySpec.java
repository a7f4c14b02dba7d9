package unnamed;

/** Stands for Tink's Parameters: what a key of one type is made with, the type its serializers are registered under. */
public abstract class KeySpec {
}
