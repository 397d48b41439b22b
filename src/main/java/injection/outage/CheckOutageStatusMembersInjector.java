/*
 * Assigns the given ViewModelFactory to a CheckOutageStatusFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package injection.outage;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.outages.status.CheckOutageStatusFragment;

public abstract class CheckOutageStatusMembersInjector {

    public static void injectStatusDependency(CheckOutageStatusFragment instance, ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
