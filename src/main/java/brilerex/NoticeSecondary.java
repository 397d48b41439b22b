/*
 * Singleton BrileRex with Notice severity; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package brilerex;

import org.seldenia.customerapp.account.billing.list.brilerex.Severity;

public final class NoticeSecondary extends BrileRex {
  public static final NoticeSecondary INSTANCE = new NoticeSecondary();

  private NoticeSecondary() {
    super(Severity.Notice);
  }
}
