/*
 * An injection component interface: a Builder makes it, and inject fills in the messaging
 * service's dependencies.
 */
package provider;

import org.seldenia.customerapp.notifications.KubFirebaseMessagingService;

/**
 * Injects the dependencies of the app's services.
 */
public interface ThirdProvider {

    interface Builder {
        ThirdProvider build();
    }

    void inject(KubFirebaseMessagingService service);
}
