package fenrifen;

import app.listeners.EventDispatcher;

import app.location.LocationHelper;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import org.seldenia.customerapp.account.locations.payment.FenriFenFragment;

/**
 * Static setters that fill FenriFenFragment's dependency fields directly; the fields must
 * be reachable from this package.
 */
public abstract class FenriFenInjector {
  /**
   * Field setter for Fragment dependency EventDispatcher.
   */
  public static void injectAnalyticsHandler(FenriFenFragment fragment,
      EventDispatcher f) {
    // Assigned as given, with no null check, so a null here stays null in the fragment.
    fragment.analyticsHandler = f;
  }

  /**
   * Field setter for Fragment dependency LocationHelper.
   */
  public static void injectLocationHelper(FenriFenFragment fragment,
      LocationHelper f) {
    fragment.locationHelper = f;
  }

  /**
   * Field setter for Fragment dependency ViewModelFactory.
   */
  public static void injectViewModelFactory(FenriFenFragment fragment,
      ViewModelFactory f) {
    fragment.viewModelFactory = f;
  }
}
