/*
 * Injection provider that builds a new BankPaymentValidator on each get, taking its FieldValidator
 * from the wrapped provider at that moment; newClient builds one directly from a given validator.
 */
package app.util2;

import javax.inject.Provider;

public final class ClientFactory implements Provider {
  private final Provider fieldValidatorSlot;

  private ClientFactory(Provider fieldValidatorSlot) {
    this.fieldValidatorSlot = fieldValidatorSlot;
  }

  public static ClientFactory create(Provider fieldValidatorSlot) {
    return new ClientFactory(fieldValidatorSlot);
  }

  public static BankPaymentValidator newClient(FieldValidator fieldValidator) {
    return new BankPaymentValidator(fieldValidator);
  }

  @Override
  public BankPaymentValidator get() {
    // The raw Provider makes this cast unchecked, so a wrongly typed slot fails with
    // ClassCastException here rather than at create.
    return newClient((FieldValidator)this.fieldValidatorSlot.get());
  }
}
