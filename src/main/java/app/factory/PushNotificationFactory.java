/*
 * Wraps AccountViewModelFactory.createPastPayment, giving it the payment repository and a date
 * formatter, and returns the ViewModelFactory it builds.
 */
package app.factory;

import app.util2.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PushNotificationFactory implements Factory {

  public static ViewModelFactory create(PaymentRepository paymentRepository,
      DateFormatter dateFormatter) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE
        .createPastPayment(paymentRepository, dateFormatter));
  }
}
