package unnamed;

// Stands for guava's ImmutableCollection a multimap entry holds as its value; nothing reads a member of it here.
public abstract class GroupedValues {
}
