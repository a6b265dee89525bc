package unnamed;

/**
 * Maps longs to Objects, keeping the keys sorted in a primitive array.
 * There can be gaps in the indices.
 */
public final class LongSparseMap implements Cloneable {

    /**
     * Sentinel for a removed slot; garbage marks that such slots may exist and gc can compact
     * them.
     */
    public static final Object DELETED = new Object();
    public boolean garbage = false;

    /**
     * Creates a new LongSparseMap containing no mappings.
     */
    public LongSparseMap() {
        // 80 rounds up to (1 << 7) - 12 = 116, then 116 / 8 gives 14 slots.
        int initialCapacity = 80;
        // Use a bit trick to round up small capacities to the next valid array size.
        int n = 4;
        while (n < 32) {
            if (initialCapacity <= ((1 << n) - 12)) {
                initialCapacity = (1 << n) - 12;
                break;
            }
            ++n;
        }
        initialCapacity = initialCapacity / 8;
        keys = new long[initialCapacity];
        values = new Object[initialCapacity];
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public final void put(long key, Long value) {
        int p = this.size;
        // A key not above the last key goes through insert, which keeps order and replaces an
        // equal key.
        if ((p != 0) && (key <= keys[p-1])) {
            insert(key, value);
            return;
        }
        // Compacts only when the arrays are full and dead slots may exist, which can avoid
        // growing.
        if (garbage && this.size >= keys.length) {
            gc();
            // The size may have changed.
            p = this.size;
        }
        if (p >= keys.length) {
            // From 14 slots: (14 + 1) * 8 = 120 rounds up to 244, and 244 / 8 gives 30.
            int n = (p + 1) * 8;
            // Use a bit trick to round up small capacities to the next valid array size.
            int r = 4;
            while (r < 32) {
                if (n <= ((1 << r) - 12)) {
                    n = (1 << r) - 12;
                    break;
                }
                ++r;
            }
            n = n / 8;
            long[] nk = new long[n];
            Object[] nv = new Object[n];

            System.arraycopy(keys, 0, nk, 0, keys.length);
            System.arraycopy(values, 0, nv, 0, values.length);

            keys = nk;
            values = nv;
        }
        keys[p] = key;
        values[p] = value;
        this.size = p + 1;
    }

    /**
     * Removes all key-value mappings from this LongSparseMap.
     */
    public final void clear() {
        int n = this.size;
        Object[] va = values;
        // Only live slots are nulled so values can be collected; keys are left as they are.
        for (int i = 0; i < n; i++) {
            va[i] = null;
        }
        size = 0;
        garbage = false;
    }

    public int size;

    public long[] keys;
    public Object[] values;

    /**
     * Returns a copy of this map with cloned key and value arrays.
     */
    @Override
    public final LongSparseMap clone() {
        LongSparseMap clone;
        try {
            clone = (LongSparseMap) super.clone();
            // The arrays are copied, but the values in them are shared with the original.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse); // Cannot happen.
        }
        return clone;
    }

    /**
     * Compacts the array by dropping deleted entries.
     */
    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        // Live entries keep their relative order, so keys stay sorted; vacated slots are nulled.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */

    public final Object get(long key, Long valueIfKeyNotFound) {
        // Binary search.
        int i = SortedArrays.binarySearch(keys, this.size, key);
        // A slot holding DELETED counts as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void insert(long key, Object value) {
        int i = SortedArrays.binarySearch(keys, this.size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i turns the negative search result into the insertion point.
            i = ~i;
            // A dead slot at the insertion point lies between smaller and larger keys, so it can
            // be reused without shifting.
            if (i < this.size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // gc moves entries, so the insertion point must be found again.
            if (garbage && this.size >= keys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~SortedArrays.binarySearch(keys, this.size, key);
            }

            int p = this.size;
            if (p >= keys.length) {
                int n = (p + 1) * 8;
                // Use a bit trick to round up small capacities to the next valid array size.
                int r = 4;
                while (r < 32) {
                    if (n <= ((1 << r) - 12)) {
                        n = (1 << r) - 12;
                        break;
                    }
                    ++r;
                }
                n = n / 8;
                long[] nk = new long[n];
                Object[] nv = new Object[n];

                System.arraycopy(keys, 0, nk, 0, keys.length);
                System.arraycopy(values, 0, nv, 0, values.length);

                keys = nk;
                values = nv;
            }

            // Shifts the tail right by one to open slot i.
            if (this.size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, this.size - i);
                System.arraycopy(values, i, values, i + 1, this.size - i);
            }

            keys[i] = key;
            values[i] = value;
            this.size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseMap
     * currently stores.
     */
    public final int getSize() {
        // Compacts first so the count excludes deleted slots.
        if (garbage) {
            gc();
        }

        return this.size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * LongSparseMap stores.
     */
    public final Object valueAt(int index) {
        // Compacts first so index counts only live entries.
        if (garbage) {
            gc();
        }

        return values[index];
    }

    /**
     * Returns a string containing a concise, human-readable description
     * of this object.
     */
    @Override
    public final String toString() {
        if (getSize() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (garbage) {
                gc();
            }
            buffer.append(keys[i]);
            buffer.append('=');
            Object value = valueAt(i);
            // Prints a placeholder for a self-reference instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
