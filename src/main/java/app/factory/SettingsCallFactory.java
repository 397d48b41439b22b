/*
 * Returns the ViewModelFactory from AccountViewModelFactories.INSTANCE.createNotificationSettings.
 * It is given the notification-threshold repository first, then the account repository and
 * dispatcher. Preconditions.checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.factory2.NotificationThresholdRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class SettingsCallFactory implements Factory {
  public static ViewModelFactory create(
      NotificationThresholdRepository notificationThresholdRepository,
      AccountRepository accountRepository, EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createNotificationSettings(
        notificationThresholdRepository, accountRepository, eventDispatcher));
  }
}
