package app.util2;

import app.inject.Provider;
import app.inject.ProviderSlot;

/**
 * Every get() builds a new BankPaymentValidator, and nothing is cached between calls.
 */
public final class ClientFactory implements Provider {
  private final ProviderSlot fieldValidatorSlot;

  private ClientFactory(ProviderSlot fieldValidatorSlot) {
    this.fieldValidatorSlot = fieldValidatorSlot;
  }

  public static ClientFactory create(ProviderSlot fieldValidatorSlot) {
    return new ClientFactory(fieldValidatorSlot);
  }

  public static BankPaymentValidator newClient(FieldValidator fieldValidator) {
    return new BankPaymentValidator(fieldValidator);
  }

  @Override
  public BankPaymentValidator get() {
    // The cast is unchecked, so a slot holding anything but a FieldValidator throws
    // ClassCastException here.
    return newClient((FieldValidator)this.fieldValidatorSlot.get());
  }
}
