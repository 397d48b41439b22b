/*
 * Declares one coroutine-style lookup that yields a Result holding a list of payment locations,
 * resumed through the given continuation.
 */
package repository.location.factories;

import app.account.session.Result;
import java.util.List;
import kotlin.coroutines.Continuation;
import org.seldenia.customerapp.model.PaymentLocation;

public interface LocationRepository {

    Object getFenriFen(Continuation<? super Result<? extends List<PaymentLocation>>> continuation);
}
