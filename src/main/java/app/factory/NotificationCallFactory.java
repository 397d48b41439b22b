package app.factory;

import na.c_2;
import na.e_2;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

/**
 * Static holder for the manage-service factory; it needs only the service application repository.
 */
public abstract class NotificationCallFactory implements c_2 {
  public static ViewModelFactory create(
      ServiceApplicationRepository serviceApplicationRepository) {
    // The single dependency is passed straight through.
    return (ViewModelFactory) e_2.d(
        ViewModel.instance.createManageService(serviceApplicationRepository));
  }
}
