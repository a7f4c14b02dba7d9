package unnamed;

// Stands in for a library's menu internals: an item of a switchable group, checked while selectable and the group enabled.
public class SwitchableItem {
    public boolean selectable;
    public boolean checked;
    public ItemBinding binding;
}
