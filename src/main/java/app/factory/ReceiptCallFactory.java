package app.factory;

import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import na.c_2;
import na.e_2;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the alternate-contacts factory, built from person and contact method data.
 */
public abstract class ReceiptCallFactory implements c_2 {
  public static ViewModelFactory create(PersonRepository personRepository,
      ContactMethodRepository contactMethodRepository) {
    // Parameter order matches createAlternateContacts.
    return (ViewModelFactory) e_2.d(
        ViewModel.instance.createAlternateContacts(personRepository, contactMethodRepository));
  }
}
