package app.providers2;

import app.account.session.Result;
import java.util.List;

import kotlin.coroutines.Continuation;
import org.seldenia.customerapp.model.ServicePoint;

/**
 * Takes the service point ids and a continuation; the result is returned as a plain Object.
 */
public interface Resolver {
  Object resolve(List<String> deps, Continuation<? super Result<? extends List<ServicePoint>>> continuation);
}
