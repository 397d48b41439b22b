/*
 * Declares member-injection entry points for eleven authentication fragments, covering login,
 * forgot-login, multiple usernames, account deletion, new-service start, account linking and five
 * registration steps. Each inject overload fills the fields of one fragment type. Components come
 * from Builder.build, and AuthenticationComponentProvider hands out the built one.
 */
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
     * Builder declares no setters, so build takes no per-instance inputs.
     */
    interface Builder {
        AuthenticationComponent build();
    }

    void inject(RegistrationUsernameFragment instance);

    void inject(LinkAccountFragment instance);

    void inject(StartServiceNewCustomerFragment instance);

    void inject(AccountDeletionFragment instance);

    void inject(MultipleUsernameFragment instance);

    void inject(RegistrationPasswordFragment instance);

    void inject(FinishRegistrationFragment instance);

    void inject(RegistrationEmailFragment instance);

    void inject(RegistrationAccountFragment instance);

    void inject(LoginFragment instance);

    void inject(ForgotLoginFragment instance);

}
