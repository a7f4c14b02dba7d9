package unnamed;

/**
 * Holds RoleMultiHandler's library roles, under their minified names: apply (a library Void
 * function, d11, returning r54.b) and f (an entry consumer, cu3, over j84), with the constructor
 * that takes a uh. Same role numbers as in RoleMultiHandler.
 */
public final class LibraryRoleMultiHandler implements d11, cu3 {
    public final byte role;

    @Override // unnamed.d11
    public final Object apply(Object obj) {
        Void ignored = (Void) obj;
        return r54.b;
    }

    private final void consume(j84 entry) {
    }

    @Override // unnamed.cu3
    public final void f(j84 entry) {
        switch (this.role) {
            case 0:
                return;
            default:
                entry.get().getClass();
                throw new ClassCastException();
        }
    }

    public LibraryRoleMultiHandler(uh owner) {
        this.role = (byte) 10;
    }

    public LibraryRoleMultiHandler(byte b) {
        this.role = b;
    }
}
