/*
 * Writes the given ViewModelFactory into a StartServiceBillingDetailFragment's viewModelFactory
 * field, replacing whatever it held.
 */
package injection.startservice;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingDetailFragment;

public abstract class StartServiceBillingDetailMembersInjector {

    public static void injectBillingDependency(StartServiceBillingDetailFragment instance, ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
