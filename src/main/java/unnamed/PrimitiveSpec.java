package unnamed;

// Stands for Tink's Key as its primitive registry passes it (the key a primitive is built from); nothing reads a member of it here.
public abstract class PrimitiveSpec {
}
