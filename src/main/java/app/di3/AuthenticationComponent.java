package app.di3;

import org.seldenia.customerapp.authentication.help.AccountDeletionFragment;
import org.seldenia.customerapp.authentication.help.StartServiceNewCustomerFragment;
import org.seldenia.customerapp.authentication.help.forgotlogin.ForgotLoginFragment;
import org.seldenia.customerapp.authentication.help.multipleusername.MultipleUsernameFragment;
import org.seldenia.customerapp.authentication.linkaccount.LinkAccountFragment;
import org.seldenia.customerapp.authentication.login.LoginFragment;
import org.seldenia.customerapp.authentication.registration.account.RegistrationAccountFragment;
import org.seldenia.customerapp.authentication.registration.email.RegistrationEmailFragment;
import org.seldenia.customerapp.authentication.registration.finish.FinishRegistrationFragment;
import org.seldenia.customerapp.authentication.registration.password.RegistrationPasswordFragment;
import org.seldenia.customerapp.authentication.registration.username.RegistrationUsernameFragment;

/**
 * Injects the dependencies of the authentication fragments.
 */
public interface AuthenticationComponent {

    /**
     * The builder takes no inputs here and only yields the component.
     */
    interface Builder {
        AuthenticationComponent build();
    }

    /**
     * Each inject method takes an existing fragment of exactly one type and fills its
     * dependencies. A fragment type not listed here has no inject method in this component, so
     * adding a fragment means adding a method.
     */
    void injectRegistrationUsername(RegistrationUsernameFragment instance);

    void injectLinkAccount(LinkAccountFragment instance);

    void injectStartServiceNewCustomer(StartServiceNewCustomerFragment instance);

    void injectAccountDeletion(AccountDeletionFragment instance);

    void injectMultipleUsername(MultipleUsernameFragment instance);

    void injectRegistrationPassword(RegistrationPasswordFragment instance);

    void injectFinishRegistration(FinishRegistrationFragment instance);

    void injectRegistrationEmail(RegistrationEmailFragment instance);

    void injectRegistrationAccount(RegistrationAccountFragment instance);

    void injectLogin(LoginFragment instance);

    void injectForgotLogin(ForgotLoginFragment instance);

}
