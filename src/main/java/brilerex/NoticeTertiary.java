/*
 * Singleton BrileRex with Notice severity; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package brilerex;

import org.seldenia.customerapp.account.billing.list.brilerex.Severity;

public final class NoticeTertiary extends BrileRex {
  public static final NoticeTertiary INSTANCE = new NoticeTertiary();

  private NoticeTertiary() {
    super(Severity.Notice);
  }
}
