package app.factory;

import app.account.AccountRepository;
import app.feedback.repository.FeedbackRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the app feedback factory.
 */
public abstract class TransferCallFactory implements c_2 {
  public static ViewModelFactory create(FeedbackRepository feedbackRepository,
      PersonRepository personRepository, AccountRepository accountRepository) {
    // Feedback, person and account repositories are forwarded in declared order.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createAppFeedback(feedbackRepository,
        personRepository, accountRepository));
  }
}
