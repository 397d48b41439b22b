/*
 * Builds a ViewModelFactory through AccountViewModelFactories.INSTANCE.createAlternateContacts
 * from the person and contact-method repositories. Preconditions.checkNotNullFromProvides makes
 * create throw a NullPointerException instead of returning null.
 */
package app.factory;

import factory.AccountViewModelFactories;
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ReceiptCallFactory implements Factory {
  public static ViewModelFactory create(PersonRepository personRepository,
      ContactMethodRepository contactMethodRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        AccountViewModelFactories.INSTANCE.createAlternateContacts(personRepository, contactMethodRepository));
  }
}
