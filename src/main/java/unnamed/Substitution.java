/*
 * An immutable rule record. Its fields are set once, and nothing here checks count for zero or
 * negative values.
 */
package unnamed;

/** A deck rule: up to count copies of original are replaced by replacement. */
public final class Substitution {
    public final CardFace original;
    public final CardFace replacement;
    public final int count;

    public Substitution(CardFace original, CardFace replacement, int count) {
        this.original = original;
        this.replacement = replacement;
        this.count = count;
    }
}
