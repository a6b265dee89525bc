package unnamed;

// Stand-in for kotlin.collections.AbstractList, the read-only list ImmutableListIterator walks.
public abstract class ImmutableList extends kotlin.collections.AbstractList {
}
