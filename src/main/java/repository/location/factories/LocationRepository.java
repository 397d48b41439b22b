package repository.location.factories;

import coroutines.Continuation;

public interface LocationRepository {

    /**
     * The return type is Object, so callers must cast the result.
     */
    Object map(Continuation continuation);
}
