package app.factory;

import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the round-it-up enroll factory.
 */
public abstract class FeedbackCallFactory implements c_2 {
  public static ViewModelFactory create(AccountRepository accountRepository,
      EventDispatcher eventDispatcher) {
    // Account repository then dispatcher.
    return (ViewModelFactory) e_2.d(
        BillingViewModelFactory.INSTANCE.roundItUpEnrollFactory(accountRepository, eventDispatcher));
  }
}
