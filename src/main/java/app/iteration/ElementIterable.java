package app.iteration;

import java.util.Iterator;

/**
 * A source of elements.
 */
public interface ElementIterable {

    /**
     * Returns an iterator over the elements of this source.
     */
    Iterator<?> iterator();
}
