/*
 * Returns the ViewModelFactory that AccountViewModelFactory.createOffersAndPromotions builds from
 * the account and promotion repositories and app preferences.
 */
package app.factory;

import app.account.AccountRepository;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PaperlessFactory implements Factory {

  public static ViewModelFactory create(AccountRepository accountRepository,
      PromotionRepository promotionRepository, AppPreferences appPreferences) {
    // Arguments go through unchanged, and a null result throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE
        .createOffersAndPromotions(accountRepository, promotionRepository, appPreferences));
  }
}
