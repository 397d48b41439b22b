/*
 * An abstract base with no members; subclasses share only the type.
 */
package chains;

public abstract class ChainBase {
}
