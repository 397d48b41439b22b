/*
 * Static setters write an EventDispatcher and a ViewModelFactory straight into an
 * EditContactFragment's fields. Because the fragment is in another package, those fields must be
 * public for these assignments to compile.
 */
package editcontact;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

import app.listeners.EventDispatcher;

import org.seldenia.customerapp.account.profile.alternatecontact.editcontact.EditContactFragment;

public abstract class EditContactInjector {
  /**
   * Field setter for Fragment dependency EventDispatcher.
   */
  public static void injectAnalyticsHandler(EditContactFragment fragment,
      EventDispatcher f) {
    fragment.analyticsHandler = f;
  }

  /**
   * Field setter for Fragment dependency ViewModelFactory.
   */
  public static void injectViewModelFactory(EditContactFragment fragment,
      ViewModelFactory f) {
    fragment.viewModelFactory = f;
  }
}
