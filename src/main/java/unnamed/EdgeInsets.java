/*
 * Immutable left, top, right and bottom insets with value equality, a shared all-zero instance,
 * and conversion to platform Insets.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0,0,0,0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // The OR is zero only when all four values are zero: of(0,0,0,0) returns the shared EMPTY,
        // while of(0,4,0,0) allocates a new instance.
        if ((left | top | right | bottom) == 0) {
            return EdgeInsets.EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public final Insets toInsets() {
        // Builds androidx Insets from the four fields and converts them to the framework type.
        return androidx.core.graphics.Insets.of(left, top, right, bottom).toPlatformInsets();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so equal fields in an instance of another class never match.
        if (o == null || EdgeInsets.class != o.getClass()) {
            return false;
        }
        EdgeInsets that = (EdgeInsets) o;

        if (bottom != that.bottom) {
            return false;
        }
        if (left != that.left) {
            return false;
        }
        if (right != that.right) {
            return false;
        }
        return top == that.top;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in the order left, top, right, bottom with multiplier 31, so
        // equal instances hash alike.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }
}
