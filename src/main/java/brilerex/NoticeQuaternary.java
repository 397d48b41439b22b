/*
 * Singleton BrileRex with Notice severity; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package brilerex;

import org.seldenia.customerapp.account.billing.list.brilerex.Severity;

public final class NoticeQuaternary extends BrileRex {
  public static final NoticeQuaternary INSTANCE = new NoticeQuaternary();

  private NoticeQuaternary() {
    super(Severity.Notice);
  }
}
