/*
 * Gives a new BankAccountMapper2 on each get call; getInstance returns the one shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class BankAccountMapper2Factory implements Provider {
  @Override
  public BankAccountMapper2 get() {
    return newInstance();
  }

  public static BankAccountMapper2Factory getInstance() {
    return BankAccountMapper2Factory.Holder.INSTANCE;
  }

  public static BankAccountMapper2 newInstance() {
    return new BankAccountMapper2();
  }

  /**
   * Class loading creates INSTANCE lazily and exactly once.
   */
  private abstract static class Holder {
    static final BankAccountMapper2Factory INSTANCE = new BankAccountMapper2Factory();
  }
}
