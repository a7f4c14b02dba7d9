package unnamed;

import java.util.Set;

// Stands for Flogger's MetadataProcessor: the merged scope and log-site metadata, its keys and how many, written out through a TypeRouter.
public abstract class KeyedMetadata {
    public abstract int size();

    public abstract Set<TagKey<?>> keys();

    public abstract void writeTo(TypeRouter router, TagVisitor visitor);
}
