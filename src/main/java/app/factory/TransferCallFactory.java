/*
 * Hands the feedback, person and account repositories to
 * AccountViewModelFactories.INSTANCE.createAppFeedback and returns the resulting ViewModelFactory.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException for a null result.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.feedback.repository.FeedbackRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class TransferCallFactory implements Factory {
  public static ViewModelFactory create(FeedbackRepository feedbackRepository,
      PersonRepository personRepository, AccountRepository accountRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createAppFeedback(feedbackRepository,
        personRepository, accountRepository));
  }
}
