package unnamed;

// Stands for a camera library's internals: what a FieldMapCallback is attached to.
public final class Attachment {
}
