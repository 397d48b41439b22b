/*
 * Hands out a new ContactMethodMapper per get call; getInstance returns a single shared factory.
 */
package app.mapping;

import javax.inject.Provider;

public final class ContactMethodMapperFactory implements Provider {
  @Override
  public ContactMethodMapper get() {
    return newInstance();
  }

  public static ContactMethodMapperFactory getInstance() {
    return ContactMethodMapperFactory.Holder.INSTANCE;
  }

  public static ContactMethodMapper newInstance() {
    return new ContactMethodMapper();
  }

  /**
   * Holder loading defers creating INSTANCE until getInstance first runs.
   */
  private abstract static class Holder {
    static final ContactMethodMapperFactory INSTANCE = new ContactMethodMapperFactory();
  }
}
