package app.di2;

import android.app.Application;

import app.account.session.AccountSession;
import app.api.service.SessionService;
import app.di.NetworkModule;
import app.di3.AuthenticationComponent;
import app.factory.AccountComponent;
import app.listeners.EventDispatcher;
import app.prefs.AppPreferences;

import com.squareup.moshi.Moshi;

import org.seldenia.customerapp.api.authentication.AuthManager;
import org.seldenia.customerapp.authentication.AuthenticationActivity;

import provider.ThirdProvider;

/**
 * Exposes these instances to callers, plus builders for AuthenticationComponent and
 * AccountComponent.
 */
public interface AppComponent2 {

    AccountSession getFirstProvider();

    SessionService getSecondProvider();

    ThirdProvider.Builder getThirdProvider();

    Moshi getMoshi();

    AppPreferences getFourthProvider();

    EventDispatcher getFifthProvider();

    AuthManager getAuthManager();

    /**
     * Fills the activity's fields; this must run before the activity reads them.
     */
    void inject(AuthenticationActivity authenticationActivity);

    AuthenticationComponent.Builder getSixthProvider();

    AccountComponent.Builder getSeventhProvider();

    interface Builder {

        AppComponent2.Builder application(Application app);

        AppComponent2.Builder setModule(NetworkModule networkModule);

        AppComponent2 build();
    }
}
