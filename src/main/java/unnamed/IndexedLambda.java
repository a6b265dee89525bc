/*
 * Turns one Iterable of card ids into text joined by commas, such as "4,17,9".
 */
package unnamed;

/** joinToString transform: one pile's card ids as text, joined by ",". */
public final class IndexedLambda implements Converter {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object arg) {
        return CollectionUtils.joinToString((Iterable) arg, ",", null, null, null, 0);
    }
}
