/*
 * Declares ValueHolder, a public class with no fields or methods.
 */
package values;

public class ValueHolder {
}
