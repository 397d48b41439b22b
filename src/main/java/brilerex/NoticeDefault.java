/*
 * Singleton BrileRex of Notice severity; the private constructor makes INSTANCE the only instance.
 */
package brilerex;

import org.seldenia.customerapp.account.billing.list.brilerex.Severity;

public final class NoticeDefault extends BrileRex {
  public static final NoticeDefault INSTANCE = new NoticeDefault();

  private NoticeDefault() {
    super(Severity.Notice);
  }
}
