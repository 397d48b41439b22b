/*
 * Static setters that store an account session and app preferences into a UsageChartViewHolder's
 * fields, one per method, by plain assignment; calling a setter again overwrites the earlier
 * value.
 */
package billing.usage;

import app.account.session.AccountSession;
import app.prefs.AppPreferences;

import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewHolder;

public abstract class BillingChartsMembersInjector {
  public static void injectFirstProvider(UsageChartViewHolder instance, AccountSession firstProvider) {
    instance.accountSession = firstProvider;
  }

  public static void injectSecondProvider(UsageChartViewHolder instance, AppPreferences secondProvider) {
    instance.appPreferences = secondProvider;
  }
}
