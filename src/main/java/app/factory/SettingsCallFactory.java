package app.factory;

import app.account.AccountRepository;
import app.listeners.EventDispatcher;
import na.c_2;
import na.e_2;
import app.factory2.NotificationThresholdRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the notification settings factory, keyed on threshold data.
 */
public abstract class SettingsCallFactory implements c_2 {
  public static ViewModelFactory create(
      NotificationThresholdRepository notificationThresholdRepository,
      AccountRepository accountRepository, EventDispatcher eventDispatcher) {
    // Threshold repository, account repository and dispatcher are passed in declared order.
    return (ViewModelFactory) e_2.d(ViewModel.instance.createNotificationSettings(
        notificationThresholdRepository, accountRepository, eventDispatcher));
  }
}
