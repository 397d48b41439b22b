/*
 * Supplies the view model factories for the login, account help and registration screens. Each
 * top-level function takes the dependencies one screen needs and wraps them in a nested factory
 * class. It returns that class as the ViewModelFactory interface, so callers do not see the
 * concrete type. The factory keeps those references, and on every create call it builds a new view
 * model from the given SavedStateHandle followed by the stored dependencies. View models built by
 * one factory instance therefore share the same repository, validator and dispatcher objects,
 * while each one gets its own handle.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import app.account.session.AccountSession
import app.listeners.EventDispatcher
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.registration.RegistrationEmailViewModel
import app.repository.providers.UserRepositoryBridge
import app.settings.ApplicationSettingsRepository
import app.util2.FieldValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.authentication.help.forgotlogin.ForgotLoginViewModel
import org.seldenia.customerapp.authentication.help.multipleusername.MultipleUsernameViewModel
import org.seldenia.customerapp.authentication.linkaccount.LinkAccountViewModel
import org.seldenia.customerapp.authentication.login.LoginViewModel
import org.seldenia.customerapp.authentication.registration.account.RegistrationAccountViewModel
import org.seldenia.customerapp.authentication.registration.password.RegistrationPasswordViewModel
import org.seldenia.customerapp.authentication.registration.username.RegistrationUsernameViewModel
import org.seldenia.customerapp.database.KubDatabase

/**
 * Holds no state, so its functions need no setup before they are called; any state lives in the
 * factory instances they return.
 */
object ViewModelFactories {
    /**
     * Returns a new ForgotLoginFactory on every call; nothing is cached, so two calls give two
     * factories holding the same passed-in objects.
     */
    fun forgotLoginFactory(
        userRepository: UserRepositoryBridge,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return ForgotLoginFactory(
            userRepository,
            fieldValidator,
            analyticsHandler,
        )
    }

    fun linkAccountFactory(
        appPreferences: AppPreferences,
        userRepository: UserRepositoryBridge,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return LinkAccountFactory(
            appPreferences,
            userRepository,
            analyticsHandler,
        )
    }

    /**
     * Login needs the most dependencies here: besides the user repository and dispatcher it also
     * takes the session, preferences, settings repository and database, all passed through in the
     * same order.
     */
    fun loginFactory(
        accountSession: AccountSession,
        userRepository: UserRepositoryBridge,
        appPreferences: AppPreferences,
        analyticsHandler: EventDispatcher,
        applicationSettingsRepository: ApplicationSettingsRepository,
        kubDatabase: KubDatabase,
    ): ViewModelFactory {
        return LoginFactory(
            accountSession,
            userRepository,
            appPreferences,
            analyticsHandler,
            applicationSettingsRepository,
            kubDatabase,
        )
    }

    fun multipleUsernameFactory(
        userRepository: UserRepositoryBridge,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return MultipleUsernameFactory(
            userRepository,
            fieldValidator,
            analyticsHandler,
        )
    }

    /**
     * Passes the person repository straight through; the factory keeps it for every
     * RegistrationAccountViewModel it builds.
     */
    fun registrationAccountFactory(
        personRepository: PersonRepository,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return RegistrationAccountFactory(
            personRepository,
            fieldValidator,
            analyticsHandler,
        )
    }

    /**
     * The returned factory builds a RegistrationEmailViewModel, which is given only the validator
     * and the dispatcher and no repository.
     */
    fun accountRecoveryFactory(
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return AccountRecoveryFactory(
            fieldValidator,
            analyticsHandler,
        )
    }

    fun registrationPasswordFactory(
        appPreferences: AppPreferences,
        userRepository: UserRepositoryBridge,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return RegistrationPasswordFactory(
            appPreferences,
            userRepository,
            fieldValidator,
            analyticsHandler,
        )
    }

    fun registrationUsernameFactory(
        userRepository: UserRepositoryBridge,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher,
    ): ViewModelFactory {
        return RegistrationUsernameFactory(
            userRepository,
            fieldValidator,
            analyticsHandler,
        )
    }

    /**
     * Holds the three dependencies for the forgot-login screen; they are private and fixed at
     * construction, so every view model it creates receives the same instances.
     */
    class ForgotLoginFactory(
        private val userRepository: UserRepositoryBridge,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        /**
         * The handle goes first, then the stored dependencies in constructor order; the declared
         * return type is the concrete view model rather than a general one.
         */
        override fun create(handle: SavedStateHandle): ForgotLoginViewModel {
            return ForgotLoginViewModel(
                handle,
                userRepository,
                fieldValidator,
                analyticsHandler,
            )
        }
    }

    class LinkAccountFactory(
        private val appPreferences: AppPreferences,
        private val userRepository: UserRepositoryBridge,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): LinkAccountViewModel {
            return LinkAccountViewModel(
                handle,
                appPreferences,
                userRepository,
                analyticsHandler,
            )
        }
    }

    /**
     * Keeps six dependencies for the login screen, including the session and the database, which
     * no other factory here receives.
     */
    class LoginFactory(
        private val accountSession: AccountSession,
        private val userRepository: UserRepositoryBridge,
        private val appPreferences: AppPreferences,
        private val analyticsHandler: EventDispatcher,
        private val applicationSettingsRepository: ApplicationSettingsRepository,
        private val kubDatabase: KubDatabase,
    ) : ViewModelFactory {
        /**
         * Builds a fresh LoginViewModel on each call, passing the handle first and then the six
         * stored dependencies in the same order as the constructor.
         */
        override fun create(handle: SavedStateHandle): LoginViewModel {
            return LoginViewModel(
                handle,
                accountSession,
                userRepository,
                appPreferences,
                analyticsHandler,
                applicationSettingsRepository,
                kubDatabase,
            )
        }
    }

    class MultipleUsernameFactory(
        private val userRepository: UserRepositoryBridge,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): MultipleUsernameViewModel {
            return MultipleUsernameViewModel(
                handle,
                userRepository,
                fieldValidator,
                analyticsHandler,
            )
        }
    }

    /**
     * The only factory here that takes a PersonRepository instead of the UserRepositoryBridge.
     */
    class RegistrationAccountFactory(
        private val personRepository: PersonRepository,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): RegistrationAccountViewModel {
            return RegistrationAccountViewModel(
                handle,
                personRepository,
                fieldValidator,
                analyticsHandler,
            )
        }
    }

    /**
     * Holds only two dependencies, the fewest of any factory here; the email view model it creates
     * is given no repository or preferences.
     */
    class AccountRecoveryFactory(
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): RegistrationEmailViewModel {
            return RegistrationEmailViewModel(
                handle,
                fieldValidator,
                analyticsHandler,
            )
        }
    }

    /**
     * Keeps preferences alongside the user repository, validator and dispatcher;
     * LinkAccountFactory, LoginFactory and this class are the only ones given AppPreferences.
     */
    class RegistrationPasswordFactory(
        private val appPreferences: AppPreferences,
        private val userRepository: UserRepositoryBridge,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): RegistrationPasswordViewModel {
            return RegistrationPasswordViewModel(
                handle,
                appPreferences,
                userRepository,
                fieldValidator,
                analyticsHandler,
            )
        }
    }

    /**
     * Takes the same three dependency types as ForgotLoginFactory and MultipleUsernameFactory, but
     * creates a RegistrationUsernameViewModel from them.
     */
    class RegistrationUsernameFactory(
        private val userRepository: UserRepositoryBridge,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): RegistrationUsernameViewModel {
            return RegistrationUsernameViewModel(
                handle,
                userRepository,
                fieldValidator,
                analyticsHandler,
            )
        }
    }
}
