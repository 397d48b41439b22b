/*
 * Static setters that store the given collaborators directly into a BankAccountFormFragment's
 * fields, one method per field.
 */
package injection.bankaccount;

import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.billing.paymentmethod.bankaccount.BankAccountFormFragment;

public abstract class BankAccountFormMembersInjector {

    /**
     * Stores an AccountSession into the field named analyticsTracker.
     */
    public static void injectAnalyticsTracker(BankAccountFormFragment instance, AccountSession param) {
        instance.analyticsTracker = param;
    }

    public static void injectViewModelFactory(BankAccountFormFragment instance, ViewModelFactory param) {
        instance.viewModelFactory = param;
    }
}
