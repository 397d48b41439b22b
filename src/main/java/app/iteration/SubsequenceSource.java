package app.iteration;

/**
 * An {@link ElementIterable} that also exposes the elements starting at a given index.
 */
public interface SubsequenceSource extends ElementIterable {

    /**
     * Returns the elements of this source starting from {@code fromIndex}.
     */
    ElementIterable elementsFrom(int fromIndex);
}
