/*
 * Singleton BrileRex with Warning severity; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package brilerex;

import org.seldenia.customerapp.account.billing.list.brilerex.Severity;

public final class WarningDefault extends BrileRex {
  public static final WarningDefault INSTANCE = new WarningDefault();

  private WarningDefault() {
    super(Severity.Warning);
  }
}
