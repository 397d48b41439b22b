/*
 * Builds the view models for account and profile screens in two stages. First, a create* function
 * captures the repositories, validators, formatters and session objects that one screen needs into
 * a small factory object. Later, that factory's create(handle) combines them with a
 * SavedStateHandle and constructs the view model. Each create* function returns only the
 * ViewModelFactory interface type, so callers never depend on the concrete nested class. The
 * enclosing object keeps no state of its own: each factory instance holds just the references
 * handed to it, and every view model it builds receives those same instances, so one factory must
 * exist before create can be called.
 */
package factory

import app.account.AccountRepository
import app.listeners.EventDispatcher
import androidx.lifecycle.SavedStateHandle
import app.api.service.SessionService
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository
import app.feedback.repository.FeedbackRepository
import app.factory2.NotificationThresholdRepository
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.account.email.UpdatePrimaryEmailViewModel
import org.seldenia.customerapp.account.profile.ProfileViewModel
import org.seldenia.customerapp.account.profile.alternatecontact.AlternateContactsViewModel
import org.seldenia.customerapp.account.profile.alternatecontact.addcontact.AddContactViewModel
import org.seldenia.customerapp.account.profile.alternatecontact.editcontact.EditContactViewModel
import org.seldenia.customerapp.account.profile.appfeedback.AppFeedbackViewModel
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceViewModel
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceAddressAndDateViewModel
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceContactInfoViewModel
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceSuccessViewModel
import org.seldenia.customerapp.account.profile.manageservice.shared.StartTransferServiceConfirmationViewModel
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAccountViewModel
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAddressViewModel
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingOptionsViewModel
import org.seldenia.customerapp.account.profile.manageservice.stopservice.FinalBillAddressViewModel
import org.seldenia.customerapp.account.profile.pushnotifications.PushNotificationsViewModel
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.NotificationOptionsViewModel
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationSettingsViewModel
import org.seldenia.customerapp.account.profile.pushnotifications.usage.UsageThresholdsViewModel
import org.seldenia.customerapp.account.profile.updatemailingpreference.UpdateMailingPreferenceViewModel
import org.seldenia.customerapp.account.profile.updatepassword.UpdatePasswordViewModel
import org.seldenia.customerapp.account.profile.updatephonenumber.UpdatePhoneNumberViewModel
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepository
import app.service.ServiceApplicationRepository
import app.providers2.Resolver
import app.account.session.AccountSession
import app.repository.providers.UserRepositoryBridge
import app.util2.DateFormatter
import app.util2.DateValidator
import app.util2.FieldValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

/**
 * Declares no fields, so every create* function is a pure wiring step with no shared state between
 * screens. Each region pairs one create* function with one nested factory class. Because these
 * classes are nested rather than inner, they hold no reference to the object, and callers could
 * instantiate one directly instead of going through its create* function. Of the twenty-two
 * factories here, eight build their view model without passing the handle on. The other fourteen
 * pass it as the first constructor argument.
 */
object AccountViewModelFactories {

    // region Add Contact
    /**
     * Factory function to create concrete [AddContactViewModelFactory]
     */
    fun createAddContact(
        fieldValidator: FieldValidator,
        personRepository: PersonRepository,
        contactMethodRepository: ContactMethodRepository,
        appPreferences: AppPreferences,
        notificationTypeRepository: NotificationTypeRepository,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = AddContactViewModelFactory(
        fieldValidator = fieldValidator,
        personRepository = personRepository,
        contactMethodRepository = contactMethodRepository,
        appPreferences = appPreferences,
        notificationTypeRepository = notificationTypeRepository,
        analyticsHandler = analyticsHandler,
        accountRepository = accountRepository
    )

    /**
     * Stores the seven dependencies of AddContactViewModel, and create forwards them unchanged.
     * createAddContact fills this constructor with named arguments, so reordering these parameters
     * would not break that call. Every parameter has a distinct type, so a misordered positional
     * argument elsewhere fails to compile instead of silently swapping two dependencies.
     */
    class AddContactViewModelFactory(
        private val fieldValidator: FieldValidator,
        private val personRepository: PersonRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val appPreferences: AppPreferences,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // The arguments must follow AddContactViewModel's constructor order, with the handle
        // first. Because of the expression body, the return type is inferred as
        // AddContactViewModel. A caller holding the concrete factory type therefore gets the
        // concrete view model, while callers typed against ViewModelFactory see the interface's
        // declared return type. Each call constructs a new view model that shares this factory's
        // dependency instances with every earlier one.
        override fun create(handle: SavedStateHandle) = AddContactViewModel(
            handle,
            fieldValidator,
            personRepository,
            contactMethodRepository,
            appPreferences,
            notificationTypeRepository,
            analyticsHandler,
            accountRepository
        )
    }

    // endregion

    // region Alternate Contacts
    /**
     * Factory function to create concrete [AlternateContactsViewModelFactory]
     */
    fun createAlternateContacts(
        personRepository: PersonRepository,
        contactMethodRepository: ContactMethodRepository
    ): ViewModelFactory = AlternateContactsViewModelFactory(personRepository, contactMethodRepository)

    /**
     * Keeps only the person and contact method repositories. Unlike the add and edit contact
     * factories, it captures no validator, preferences, analytics dispatcher or account
     * repository. createAlternateContacts fills it positionally in this order, which the distinct
     * parameter types enforce at compile time.
     */
    class AlternateContactsViewModelFactory(
        private val personRepository: PersonRepository,
        private val contactMethodRepository: ContactMethodRepository
    ) : ViewModelFactory {
        // Passes the handle first and then the two stored repositories in declaration order. A
        // fresh AlternateContactsViewModel is produced on each call, so no list state carries over
        // between instances except what the handle restores.
        override fun create(handle: SavedStateHandle) = AlternateContactsViewModel(
            handle,
            personRepository,
            contactMethodRepository
        )
    }

    // endregion

    // region App Feedback
    /**
     * Factory function to create concrete [AppFeedbackViewModelFactory]
     */
    fun createAppFeedback(
        feedbackRepository: FeedbackRepository,
        personRepository: PersonRepository,
        accountRepository: AccountRepository
    ): ViewModelFactory = AppFeedbackViewModelFactory(
        feedbackRepository,
        personRepository,
        accountRepository
    )

    /**
     * Captures the feedback, person and account repositories for the app feedback screen.
     * createAppFeedback passes them positionally in exactly this order.
     */
    class AppFeedbackViewModelFactory(
        private val feedbackRepository: FeedbackRepository,
        private val personRepository: PersonRepository,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // The override must accept a handle, but AppFeedbackViewModel is built from the three
        // repositories alone. Anything this view model needs to restore therefore comes through
        // those repositories rather than from the saved state in the handle.
        override fun create(handle: SavedStateHandle) = AppFeedbackViewModel(
            feedbackRepository,
            personRepository,
            accountRepository
        )
    }

    // endregion

    // region Edit Contact
    /**
     * Factory function to create concrete [EditContactViewModelFactory]
     */
    fun createEditContact(
        fieldValidator: FieldValidator,
        personRepository: PersonRepository,
        contactMethodRepository: ContactMethodRepository,
        appPreferences: AppPreferences,
        notificationTypeRepository: NotificationTypeRepository,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = EditContactViewModelFactory(
        fieldValidator = fieldValidator,
        personRepository = personRepository,
        contactMethodRepository = contactMethodRepository,
        appPreferences = appPreferences,
        notificationTypeRepository = notificationTypeRepository,
        analyticsHandler = analyticsHandler,
        accountRepository = accountRepository
    )

    /**
     * Holds the same seven dependency types, in the same order, as AddContactViewModelFactory.
     * createEditContact also uses named arguments, so the constructor parameters can be reordered
     * without touching that call. Only the order of the view model's own constructor below must be
     * kept in step.
     */
    class EditContactViewModelFactory(
        private val fieldValidator: FieldValidator,
        private val personRepository: PersonRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val appPreferences: AppPreferences,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Forwards the handle and the seven dependencies exactly as the add contact path does. The
        // target view model is the only difference, so a change to one contact form's constructor
        // does not automatically carry over to the other.
        override fun create(handle: SavedStateHandle) = EditContactViewModel(
            handle,
            fieldValidator,
            personRepository,
            contactMethodRepository,
            appPreferences,
            notificationTypeRepository,
            analyticsHandler,
            accountRepository
        )
    }

    // endregion

    // region Final Bill Address

    /**
     * Factory function to create concrete [FinalBillAddressViewModelFactory]
     */
    fun createFinalBillAddress(
        accountRepository: AccountRepository,
        fieldValidator: FieldValidator,
        serviceApplicationRepository: ServiceApplicationRepository,
        personRepository: PersonRepository,
        servicePointRepository: Resolver,
        dateFormatter: DateFormatter
    ): ViewModelFactory = FinalBillAddressViewModelFactory(
        accountRepository,
        fieldValidator,
        serviceApplicationRepository,
        personRepository,
        servicePointRepository,
        dateFormatter
    )

    /**
     * Holds six dependencies for the final bill address step. One is a Resolver stored under the
     * name servicePointRepository, and another is a DateFormatter. createFinalBillAddress passes
     * its arguments positionally in this exact order, and every type differs, so a swap is caught
     * by the compiler.
     */
    class FinalBillAddressViewModelFactory(
        private val accountRepository: AccountRepository,
        private val fieldValidator: FieldValidator,
        private val serviceApplicationRepository: ServiceApplicationRepository,
        private val personRepository: PersonRepository,
        private val servicePointRepository: Resolver,
        private val dateFormatter: DateFormatter
    ) : ViewModelFactory {
        // Passes the handle first, then the six stored dependencies in constructor order, and
        // produces a new FinalBillAddressViewModel each time.
        override fun create(handle: SavedStateHandle) = FinalBillAddressViewModel(
            handle,
            accountRepository,
            fieldValidator,
            serviceApplicationRepository,
            personRepository,
            servicePointRepository,
            dateFormatter
        )
    }
    // endregion

    // region Manage Service
    /**
     * Factory function to create concrete [ManageServiceViewModelFactory]
     */
    fun createManageService(
        serviceApplicationRepository: ServiceApplicationRepository
    ): ViewModelFactory = ManageServiceViewModelFactory(serviceApplicationRepository)

    /**
     * The smallest factory here: it wraps a single ServiceApplicationRepository and hands it to
     * every ManageServiceViewModel it creates. Those view models therefore all share the same
     * repository instance.
     */
    class ManageServiceViewModelFactory(
        private val serviceApplicationRepository: ServiceApplicationRepository
    ) : ViewModelFactory {
        // The handle is not among ManageServiceViewModel's arguments here. The view model gets its
        // data only through the service application repository.
        override fun create(handle: SavedStateHandle) = ManageServiceViewModel(
            serviceApplicationRepository
        )
    }

    // endregion

    // region NotificationOptions
    /**
     * Factory function to create concrete [NotificationOptionsViewModelFactory]
     */
    fun createNotificationOptions(
        personRepository: PersonRepository,
        appPreferences: AppPreferences,
        deviceRepository: DeviceRepository,
        contactMethodRepository: ContactMethodRepository,
        notificationTypeRepository: NotificationTypeRepository,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = NotificationOptionsViewModelFactory(
        personRepository = personRepository,
        appPreferences = appPreferences,
        deviceRepository = deviceRepository,
        contactMethodRepository = contactMethodRepository,
        notificationTypeRepository = notificationTypeRepository,
        analyticsHandler = analyticsHandler,
        accountRepository = accountRepository
    )

    /**
     * Captures seven dependencies, including a DeviceRepository. PushNotificationsViewModelFactory
     * below holds the same set minus the person repository. createNotificationOptions fills this
     * constructor with named arguments, so its parameter order here is free to change.
     */
    class NotificationOptionsViewModelFactory(
        private val personRepository: PersonRepository,
        private val appPreferences: AppPreferences,
        private val deviceRepository: DeviceRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Passes the handle first, followed by the stored dependencies in this order; the
        // NotificationOptionsViewModel constructor expects them this way. Because the return type
        // is inferred, changing the view model class here also changes the inferred return type of
        // this override.
        override fun create(handle: SavedStateHandle) = NotificationOptionsViewModel(
            handle,
            personRepository,
            appPreferences,
            deviceRepository,
            contactMethodRepository,
            notificationTypeRepository,
            analyticsHandler,
            accountRepository
        )
    }

    // endregion

    // region NotificationSettings
    /**
     * Factory function to create concrete [NotificationSettingsViewModelFactory]
     */
    fun createNotificationSettings(
        notificationThresholdRepository: NotificationThresholdRepository,
        accountRepository: AccountRepository,
        analyticsHandler: EventDispatcher

    ): ViewModelFactory = NotificationSettingsViewModelFactory(notificationThresholdRepository, accountRepository, analyticsHandler)

    /**
     * Holds the threshold and account repositories plus the analytics dispatcher for the
     * notification settings screen. createNotificationSettings passes them positionally in this
     * same order.
     */
    class NotificationSettingsViewModelFactory(
        private val notificationThresholdRepository: NotificationThresholdRepository,
        private val accountRepository: AccountRepository,
        private val analyticsHandler: EventDispatcher
    ) : ViewModelFactory {
        // Builds NotificationSettingsViewModel from the handle and the three stored references, in
        // a new instance per call.
        override fun create(handle: SavedStateHandle) = NotificationSettingsViewModel(
            handle,
            notificationThresholdRepository,
            accountRepository,
            analyticsHandler
        )
    }
    // endregion

    // region Profile
    /**
     * Factory function to create concrete [ProfileViewModelFactory]
     */
    fun createProfile(
        bankAccountRepository: BankAccountRepository,
        accountRepository: AccountRepository,
        personRepository: PersonRepository,
        appPreferences: AppPreferences,
        accountSession: AccountSession,
        sessionApi: SessionService,
        notificationTypeRepository: NotificationTypeRepository,
        contactMethodRepository: ContactMethodRepository
    ): ViewModelFactory = ProfileViewModelFactory(
        accountRepository,
        bankAccountRepository,
        personRepository,
        appPreferences,
        accountSession,
        sessionApi,
        notificationTypeRepository,
        contactMethodRepository
    )

    /**
     * With eight dependencies, this factory has the largest set in the file; it adds the account
     * session and a SessionService stored as sessionApi. The constructor lists accountRepository
     * before bankAccountRepository, the reverse of createProfile's parameter list. createProfile's
     * positional call follows this constructor order, and because the two types differ, swapping
     * them would not compile.
     */
    class ProfileViewModelFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val personRepository: PersonRepository,
        private val appPreferences: AppPreferences,
        private val accountSession: AccountSession,
        private val sessionApi: SessionService,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val contactMethodRepository: ContactMethodRepository
    ) : ViewModelFactory {
        // Passes the handle and then all eight references in constructor order, so
        // ProfileViewModel receives the same session and repository instances that the factory was
        // created with.
        override fun create(handle: SavedStateHandle) = ProfileViewModel(
            handle,
            accountRepository,
            bankAccountRepository,
            personRepository,
            appPreferences,
            accountSession,
            sessionApi,
            notificationTypeRepository,
            contactMethodRepository
        )
    }

    // endregion

    // region Push Notifications
    /**
     * Factory function to create concrete [PushNotificationsViewModelFactory]
     */
    fun createPushNotifications(
        appPreferences: AppPreferences,
        deviceRepository: DeviceRepository,
        contactMethodRepository: ContactMethodRepository,
        notificationTypeRepository: NotificationTypeRepository,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = PushNotificationsViewModelFactory(
        appPreferences,
        deviceRepository,
        contactMethodRepository,
        notificationTypeRepository,
        analyticsHandler,
        accountRepository
    )

    /**
     * Captures six dependencies for push notifications: the notification options set minus the
     * person repository. createPushNotifications passes them positionally in this same order.
     */
    class PushNotificationsViewModelFactory(
        private val appPreferences: AppPreferences,
        private val deviceRepository: DeviceRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Passes the handle first and then the six stored references in order, and returns a new
        // PushNotificationsViewModel per call.
        override fun create(handle: SavedStateHandle) =
            PushNotificationsViewModel(
                handle,
                appPreferences,
                deviceRepository,
                contactMethodRepository,
                notificationTypeRepository,
                analyticsHandler,
                accountRepository
            )
    }
    // endregion

    // region Start Service - Account
    /**
     * Factory function to create concrete [StartServiceAccountViewModelFactory]
     */
    fun createStartServiceAccount(
        accountRepository: AccountRepository,
        serviceApplicationRepository: ServiceApplicationRepository
    ): ViewModelFactory = StartServiceAccountViewModelFactory(accountRepository, serviceApplicationRepository)

    /**
     * Keeps the account and service application repositories for the account step of starting
     * service. createStartServiceAccount passes them in this order.
     */
    class StartServiceAccountViewModelFactory(
        private val accountRepository: AccountRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository
    ) : ViewModelFactory {
        // Builds StartServiceAccountViewModel from the two repositories only. The handle is not
        // passed, so this step's state comes entirely from the shared service application
        // repository and the account repository.
        override fun create(handle: SavedStateHandle) =
            StartServiceAccountViewModel(accountRepository, serviceApplicationRepository)
    }
    // endregion

    // region Start Service - Address
    /**
     * Factory function to create concrete [StartServiceAddressViewModelFactory]
     */
    fun createStartServiceAddress(
        premiseRepository: PremiseRepository,
        accountRepository: AccountRepository,
        personRepository: PersonRepository,
        serviceApplicationRepository: ServiceApplicationRepository,
        servicePointRepository: Resolver
    ): ViewModelFactory = StartServiceAddressViewModelFactory(
        premiseRepository,
        accountRepository,
        personRepository,
        serviceApplicationRepository,
        servicePointRepository
    )

    /**
     * Holds five dependencies for choosing the address when starting service. They include the
     * premise repository and a Resolver stored under the name servicePointRepository, both passed
     * positionally by createStartServiceAddress in this order.
     */
    class StartServiceAddressViewModelFactory(
        private val premiseRepository: PremiseRepository,
        private val accountRepository: AccountRepository,
        private val personRepository: PersonRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository,
        private val servicePointRepository: Resolver
    ) : ViewModelFactory {
        // Constructs StartServiceAddressViewModel from the five stored references without the
        // handle. Each call yields a new instance bound to the same repositories.
        override fun create(handle: SavedStateHandle) =
            StartServiceAddressViewModel(
                premiseRepository,
                accountRepository,
                personRepository,
                serviceApplicationRepository,
                servicePointRepository
            )
    }
    // endregion

    // region Start Service - Billing Options
    /**
     * Factory function to create concrete [StartServiceBillingOptionsViewModelFactory]
     */
    fun createStartServiceBillingOptions(
        accountRepository: AccountRepository,
        serviceApplicationRepository: ServiceApplicationRepository,
        accountSession: AccountSession
    ): ViewModelFactory = StartServiceBillingOptionsViewModelFactory(
        accountRepository,
        serviceApplicationRepository,
        accountSession
    )

    /**
     * Captures the account and service application repositories and the account session for the
     * billing options step.
     */
    class StartServiceBillingOptionsViewModelFactory(
        private val accountRepository: AccountRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository,
        private val accountSession: AccountSession
    ) : ViewModelFactory {
        // Builds StartServiceBillingOptionsViewModel from the three stored references only. The
        // handle is not among its arguments here.
        override fun create(handle: SavedStateHandle) =
            StartServiceBillingOptionsViewModel(
                accountRepository,
                serviceApplicationRepository,
                accountSession
            )
    }
    // endregion

    // region Start/Stop Service - Address And Date
    /**
     * Factory function to create concrete [StartStopServiceAddressAndDateViewModelFactory]
     */
    fun createStartStopServiceAddressAndDate(
        accountRepository: AccountRepository,
        serviceApplicationRepository: ServiceApplicationRepository,
        premiseRepository: PremiseRepository,
        serviceAgreementRepository: ServiceAgreementRepository,
        dateFormatter: DateFormatter,
        dateValidator: DateValidator
    ): ViewModelFactory = StartStopServiceAddressAndDateViewModelFactory(
        accountRepository,
        serviceApplicationRepository,
        premiseRepository,
        serviceAgreementRepository,
        dateFormatter,
        dateValidator
    )

    /**
     * Holds six dependencies for the shared start and stop address and date step. These include
     * the service agreement repository, a DateFormatter and a DateValidator, all passed
     * positionally by createStartStopServiceAddressAndDate in this order.
     */
    class StartStopServiceAddressAndDateViewModelFactory(
        private val accountRepository: AccountRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository,
        private val premiseRepository: PremiseRepository,
        private val serviceAgreementRepository: ServiceAgreementRepository,
        private val dateFormatter: DateFormatter,
        private val dateValidator: DateValidator
    ) : ViewModelFactory {
        // Passes the six stored references, without the handle, to a new
        // StartStopServiceAddressAndDateViewModel.
        override fun create(handle: SavedStateHandle) =
            StartStopServiceAddressAndDateViewModel(
                accountRepository,
                serviceApplicationRepository,
                premiseRepository,
                serviceAgreementRepository,
                dateFormatter,
                dateValidator
            )
    }
    // endregion

    // region Start/Stop Service - Contact Info
    /**
     * Factory function to create concrete [StartStopServiceContactInfoViewModelFactory]
     */
    fun createStartStopServiceContactInfo(
        fieldValidator: FieldValidator,
        personRepository: PersonRepository,
        serviceApplicationRepository: ServiceApplicationRepository
    ): ViewModelFactory = StartStopServiceContactInfoViewModelFactory(
        fieldValidator,
        personRepository,
        serviceApplicationRepository
    )

    /**
     * Captures a field validator, the person repository and the service application repository for
     * the contact info step shared by the start and stop flows.
     */
    class StartStopServiceContactInfoViewModelFactory(
        private val fieldValidator: FieldValidator,
        private val personRepository: PersonRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository
    ) : ViewModelFactory {
        // Unlike the other start and stop service steps, this one forwards the handle as the first
        // argument, followed by the three stored references in order.
        override fun create(handle: SavedStateHandle) =
            StartStopServiceContactInfoViewModel(
                handle,
                fieldValidator,
                personRepository,
                serviceApplicationRepository
            )
    }
    // endregion

    // region Start/Stop Service - Success
    /**
     * Factory function to create concrete [StartStopServiceSuccessViewModelFactory]
     */
    fun createStartStopServiceSuccess(
        accountRepository: AccountRepository,
        servicePointRepository: Resolver,
        premiseRepository: PremiseRepository,
        serviceApplicationRepository: ServiceApplicationRepository
    ): ViewModelFactory = StartStopServiceSuccessViewModelFactory(accountRepository, serviceApplicationRepository)

    /**
     * Keeps just the account and service application repositories for the start and stop success
     * screen.
     */
    class StartStopServiceSuccessViewModelFactory(
        private val accountRepository: AccountRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository
    ) : ViewModelFactory {
        // Builds StartStopServiceSuccessViewModel from the two repositories only, without the
        // handle, as a new instance per call.
        override fun create(handle: SavedStateHandle) =
            StartStopServiceSuccessViewModel(accountRepository, serviceApplicationRepository)
    }
    // endregion

    // region Start/Transfer Service - Confirmation
    /**
     * Factory function to create concrete [StartTransferServiceConfirmationViewModelFactory]
     */
    fun createStartTransferServiceConfirmation(
        accountRepository: AccountRepository,
        premiseRepository: PremiseRepository,
        servicePointRepository: Resolver,
        serviceApplicationRepository: ServiceApplicationRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory = StartTransferServiceConfirmationViewModelFactory(
        accountRepository,
        serviceApplicationRepository,
        analyticsHandler
    )

    /**
     * Holds the account and service application repositories plus the analytics dispatcher for the
     * start and transfer confirmation screen.
     */
    class StartTransferServiceConfirmationViewModelFactory(
        private val accountRepository: AccountRepository,
        private val serviceApplicationRepository: ServiceApplicationRepository,
        private val analyticsHandler: EventDispatcher
    ) : ViewModelFactory {
        // Constructs StartTransferServiceConfirmationViewModel from the three stored references.
        // The handle is not among its arguments.
        override fun create(handle: SavedStateHandle) =
            StartTransferServiceConfirmationViewModel(
                accountRepository,
                serviceApplicationRepository,
                analyticsHandler
            )
    }
    // endregion

    // region Update Mailing Preference
    /**
     * Factory function to create concrete [UpdateMailingPreferenceViewModelFactory]
     */
    fun createUpdateMailingPreference(
        accountRepository: AccountRepository,
        accountSession: AccountSession,
        personRepository: PersonRepository,
        fieldValidator: FieldValidator,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory = UpdateMailingPreferenceViewModelFactory(
        accountRepository,
        accountSession,
        personRepository,
        fieldValidator,
        analyticsHandler
    )

    /**
     * Captures five dependencies for updating the mailing preference: the account repository,
     * session, person repository, field validator and analytics dispatcher.
     * createUpdateMailingPreference passes them positionally in this same order.
     */
    class UpdateMailingPreferenceViewModelFactory(
        private val accountRepository: AccountRepository,
        private val accountSession: AccountSession,
        private val personRepository: PersonRepository,
        private val fieldValidator: FieldValidator,
        private val analyticsHandler: EventDispatcher
    ) : ViewModelFactory {
        // Passes the handle first, then the five stored references in constructor order, and
        // creates a new view model each time.
        override fun create(handle: SavedStateHandle) =
            UpdateMailingPreferenceViewModel(
                handle,
                accountRepository,
                accountSession,
                personRepository,
                fieldValidator,
                analyticsHandler
            )
    }
    // endregion

    // region UpdatePassword
    /**
     * Factory function to create concrete [UpdatePasswordViewModelFactory]
     */
    fun createUpdatePassword(
        fieldValidator: FieldValidator,
        accountSession: AccountSession,
        userRepository: UserRepositoryBridge,
        personRepository: PersonRepository
    ): ViewModelFactory = UpdatePasswordViewModelFactory(
        accountSession,
        fieldValidator,
        userRepository,
        personRepository
    )

    /**
     * Lists accountSession before fieldValidator, the reverse of createUpdatePassword's parameter
     * list. That function's positional call follows this constructor order, and the differing
     * types make a swap a compile error. The stored UserRepositoryBridge is kept under the name
     * userRepository.
     */
    class UpdatePasswordViewModelFactory(
        private val accountSession: AccountSession,
        private val fieldValidator: FieldValidator,
        private val userRepository: UserRepositoryBridge,
        private val personRepository: PersonRepository
    ) : ViewModelFactory {
        // Builds UpdatePasswordViewModel from the handle and then the session, validator, user
        // repository and person repository, in that order.
        override fun create(handle: SavedStateHandle) = UpdatePasswordViewModel(
            handle,
            accountSession,
            fieldValidator,
            userRepository,
            personRepository
        )
    }
    // endregion

    // region Update Phone Number
    /**
     * Factory function to create concrete [UpdatePhoneNumberViewModelFactory]
     */
    fun createUpdatePhoneNumber(
        fieldValidator: FieldValidator,
        personRepository: PersonRepository,
        contactMethodRepository: ContactMethodRepository,
        appPreferences: AppPreferences,
        notificationTypeRepository: NotificationTypeRepository,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = UpdatePhoneNumberViewModelFactory(
        fieldValidator,
        personRepository,
        contactMethodRepository,
        appPreferences,
        notificationTypeRepository,
        analyticsHandler,
        accountRepository
    )

    /**
     * Holds the same seven dependency types, in the same order, as the add and edit contact
     * factories. Here, however, createUpdatePhoneNumber passes them positionally, so reordering
     * these parameters requires changing that call too.
     */
    class UpdatePhoneNumberViewModelFactory(
        private val fieldValidator: FieldValidator,
        private val personRepository: PersonRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val appPreferences: AppPreferences,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Passes the handle and the seven stored references in constructor order, producing a new
        // UpdatePhoneNumberViewModel per call.
        override fun create(handle: SavedStateHandle) =
            UpdatePhoneNumberViewModel(
                handle,
                fieldValidator,
                personRepository,
                contactMethodRepository,
                appPreferences,
                notificationTypeRepository,
                analyticsHandler,
                accountRepository
            )
    }
    // endregion

    // region Update Primary Email
    /**
     * Factory function to create concrete [UpdatePrimaryEmailViewModelFactory]
     */
    fun createUpdatePrimaryEmail(
        fieldValidator: FieldValidator,
        personRepository: PersonRepository,
        contactMethodRepository: ContactMethodRepository,
        notificationTypeRepository: NotificationTypeRepository,
        appPreferences: AppPreferences,
        analyticsHandler: EventDispatcher,
        accountRepository: AccountRepository
    ): ViewModelFactory = UpdatePrimaryEmailViewModelFactory(
        fieldValidator,
        personRepository,
        contactMethodRepository,
        notificationTypeRepository,
        appPreferences,
        analyticsHandler,
        accountRepository
    )

    /**
     * Holds the same seven dependency types as the phone number factory, but
     * notificationTypeRepository comes before appPreferences here. createUpdatePrimaryEmail
     * follows that order positionally, and the distinct types mean a mismatch fails to compile.
     */
    class UpdatePrimaryEmailViewModelFactory(
        private val fieldValidator: FieldValidator,
        private val personRepository: PersonRepository,
        private val contactMethodRepository: ContactMethodRepository,
        private val notificationTypeRepository: NotificationTypeRepository,
        private val appPreferences: AppPreferences,
        private val analyticsHandler: EventDispatcher,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Forwards the handle first and then the seven references, keeping
        // notificationTypeRepository ahead of appPreferences to match
        // UpdatePrimaryEmailViewModel's constructor.
        override fun create(handle: SavedStateHandle) =
            UpdatePrimaryEmailViewModel(
                handle,
                fieldValidator,
                personRepository,
                contactMethodRepository,
                notificationTypeRepository,
                appPreferences,
                analyticsHandler,
                accountRepository
            )
    }
    // endregion

    // region UsageThresholds
    /**
     * Factory function to create concrete [UsageThresholdsViewModelFactory]
     */
    fun createUsageThresholds(
        premiseRepository: PremiseRepository,
        servicePointRepository: Resolver,
        notificationThresholdRepository: NotificationThresholdRepository,
        accountRepository: AccountRepository
    ): ViewModelFactory = UsageThresholdsViewModelFactory(
        premiseRepository = premiseRepository,
        servicePointRepository = servicePointRepository,
        notificationThresholdRepository = notificationThresholdRepository,
        accountRepository = accountRepository
    )

    /**
     * Captures the premise repository, a Resolver stored as servicePointRepository, the
     * notification threshold repository and the account repository. createUsageThresholds fills
     * this constructor with named arguments, so its parameter order here can change freely.
     */
    class UsageThresholdsViewModelFactory(
        private val premiseRepository: PremiseRepository,
        private val servicePointRepository: Resolver,
        private val notificationThresholdRepository: NotificationThresholdRepository,
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        // Passes the handle first and then the four stored references in order, and returns a new
        // UsageThresholdsViewModel on each call.
        override fun create(handle: SavedStateHandle) = UsageThresholdsViewModel(
            handle,
            premiseRepository,
            servicePointRepository,
            notificationThresholdRepository,
            accountRepository
        )
    }
    // endregion

}
