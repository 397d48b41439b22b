/*
 * Makes a new BankAccountMapper for every get call while sharing a single factory via getInstance.
 */
package app.mapping;

import javax.inject.Provider;

public final class BankAccountMapperFactory implements Provider {
  @Override
  public BankAccountMapper get() {
    return newInstance();
  }

  public static BankAccountMapperFactory getInstance() {
    return BankAccountMapperFactory.Holder.INSTANCE;
  }

  public static BankAccountMapper newInstance() {
    return new BankAccountMapper();
  }

  /**
   * INSTANCE is built once, on first access to this holder.
   */
  private abstract static class Holder {
    static final BankAccountMapperFactory INSTANCE = new BankAccountMapperFactory();
  }
}
