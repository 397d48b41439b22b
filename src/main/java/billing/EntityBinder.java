/*
 * Field setters for a BillingHeaderViewHolder. bindSession stores the account session and bindUser
 * stores the date formatter, each replacing whatever the field held.
 */
package billing;

import app.account.session.AccountSession;
import app.util2.DateFormatter;

public abstract class EntityBinder {

    public static void bindSession(BillingHeaderViewHolder instance, AccountSession account) {
        instance.accountSession = account;
    }

    public static void bindUser(BillingHeaderViewHolder instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
