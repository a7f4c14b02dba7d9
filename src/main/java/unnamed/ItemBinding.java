package unnamed;

// Stands in for a library's menu internals: ties an item to the view that shows it.
public final class ItemBinding {
    public final Owner owner;

    public ItemBinding(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void refresh();
    }
}
