/*
 * Unboxes a nullable Boolean, mapping null to false instead of throwing NullPointerException.
 */
package app.text;

public abstract class NullSafeBooleans {
    public static final boolean orFalse(Boolean $this$orFalse) {
        return $this$orFalse != null ? $this$orFalse : false;
    }
}
