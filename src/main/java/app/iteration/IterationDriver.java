package app.iteration;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Drives the consumption of an {@link ElementIterable}.
 */
public abstract class IterationDriver {

    /**
     * Consumes the iterator of {@code source}. Returns the suspension marker if
     * consumption suspended, otherwise {@link Unit#INSTANCE}.
     */
    public final Object iterate(ElementIterable source, Continuation completion) {
        // Only the suspension marker from consumeAll is passed back to the caller; any other
        // result is dropped.
        Object result = consumeAll(source.iterator(), completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        // A finished consumption always reports Unit, whatever consumeAll returned.
        return Unit.INSTANCE;
    }

    /**
     * Consumes the elements of {@code iterator}.
     */
    public abstract Object consumeAll(Iterator<?> iterator, Continuation completion);

    /**
     * Delivers {@code value} to the consumer.
     */
    public abstract Object emit(Object value, Continuation completion);
}
