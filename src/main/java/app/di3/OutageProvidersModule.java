/*
 * Supplies the ViewModelFactory built by ViewModelFactories.registrationAccountFactory from a
 * PersonRepository, a field validator and an event dispatcher. Preconditions.checkNotNull throws
 * if that call returns null.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import app.listeners.EventDispatcher;
import app.util2.FieldValidator;

public abstract class OutageProvidersModule implements Provider {

    public static ViewModelFactory provideOutageService(PersonRepository repository, FieldValidator validator, EventDispatcher eventDispatcher) {
        return (ViewModelFactory) Preconditions.checkNotNull(ViewModelFactories.INSTANCE.registrationAccountFactory(repository, validator, eventDispatcher));
    }
}
