/*
 * Declares the application-wide injection graph: accessors that hand objects to code outside
 * injection, a field injector for AuthenticationActivity, and builders for the authentication and
 * account components. An ApplicationComponent is made through its Builder, which takes the
 * Application and a NetworkModule before build().
 */
package injection;

import android.app.Application;

import app.account.session.AccountSession;
import app.api.service.SessionService;
import app.di.NetworkModule;
import app.di3.AuthenticationComponent;
import app.factory.AccountComponent;
import app.factory.FragmentInjectorComponent;
import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import org.seldenia.customerapp.api.authentication.AuthManager;
import org.seldenia.customerapp.authentication.AuthenticationActivity;

import provider.ThirdProvider;

/**
 * Exposes these instances to callers, plus builders for AuthenticationComponent and
 * AccountComponent.
 */
public interface ApplicationComponent {

    AccountSession accountSession();

    SessionService sessionService();

    /**
     * Returns a ThirdProvider builder rather than a built instance, so the caller supplies the
     * rest and builds it.
     */
    ThirdProvider.Builder serviceComponent();

    Moshi getMoshi();

    AppPreferences appPreferences();

    EventDispatcher getFifthProvider();

    AuthManager authManager();

    Gson gson();

    FragmentInjectorComponent fragmentComponent();

    /**
     * Fills the activity's fields; this must run before the activity reads them.
     */
    void inject(AuthenticationActivity authenticationActivity);

    AuthenticationComponent.Builder authenticationComponentBuilder();

    AccountComponent.Builder accountComponentBuilder();

    /**
     * Both setters return the builder, so the calls chain straight into build().
     */
    interface Builder {

        ApplicationComponent.Builder application(Application app);

        ApplicationComponent.Builder networkModule(NetworkModule networkModule);

        ApplicationComponent build();
    }
}
