package app.util2;

import java.util.Date;
import java.util.List;

import org.seldenia.customerapp.model.Account;

/**
 * Time checks take raw long values, while the account checks take the Account model directly.
 */
public interface DateValidator {
    boolean isInGracePeriod(long timeMillis);

    long daysBetween(Account account, Date date);

    boolean containsAccount(long accountId, List<Account> accounts);

    boolean isExpired(long miliseconds);
}
