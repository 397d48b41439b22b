/*
 * Immutable set of left, top, right and bottom inset values. Every factory, including per-edge max
 * and min and the Rect and platform Insets converters, goes through create, which returns the
 * shared EMPTY instance for all-zero input. toPlatformInsets converts back through a nested
 * helper, and equality and hashing compare all four edges.
 */
package app.insets;

import android.graphics.Insets;
import android.graphics.Rect;

public final class Insets2 {
    /**
     * Returned by create for any all-zero input, so zero insets share one object; equals still
     * compares field by field.
     */
    public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);


    public final int bottom;

    public final int left;

 
    public final int right;

    public final int top;

    private Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value for each edge independently, e.g. (0,10,0,5) and (4,2,0,0) give
     * (4,10,0,5).
     */
    public static Insets2 max(Insets2 first, Insets2 second) {
        return create(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public static Insets2 min(Insets2 first, Insets2 second) {
        return create(Math.min(first.left, second.left), Math.min(first.top, second.top), Math.min(first.right, second.right), Math.min(first.bottom, second.bottom));
    }

    public static Insets2 create(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new Insets2(left, top, right, bottom);
    }

    /**
     * Maps each Rect coordinate straight to the same-named edge.
     */
    public static Insets2 ofRect(Rect rect) {
        return create(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static Insets2 ofInsets(Insets insets) {
        return create(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Insets2 other = (Insets2) object;
        if (this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.top == other.top) {
            return true;
        }
        return false;
    }

    public Insets toPlatformInsets() {
        return Insets2.InsetsPlatformHelper.toInsets(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public int hashCode() {
        // Base-31 fold in left, top, right, bottom order, e.g. (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810; large values wrap under int overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }


    static abstract class InsetsPlatformHelper {
        static Insets toInsets(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

}
