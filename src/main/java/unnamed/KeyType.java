package unnamed;

/** Stands for the base of Tink's key descriptions that SingletonKey extends; its kinds compare by value, and nothing else is asked of it. */
public abstract class KeyType {
}
